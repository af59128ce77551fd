package com.hj.isafe.core.eneyti;

/** Reply of ISApi.aqmDetail; no caller reads a field of it. */
public class AqmDetailBean {
}
