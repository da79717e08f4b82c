package com.alrivex.remotemedical.entity;

/**
 * One integral record (getUserIntrgralDetailed); no screen reads its fields yet.
 */
public class IntegralDetailData {
}
