package com.alrivex.remotemedical.entity;

/**
 * The user's integral total (getUserIntrgral); no screen reads its fields yet.
 */
public class UserTotalIntegralData {
}
