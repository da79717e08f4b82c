package com.alrivex.remotemedical.entity;

/**
 * One way of earning integral (getIntrgralMode); no screen reads its fields yet.
 */
public class IntegralModeData {
}
