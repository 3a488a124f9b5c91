package com.syvonix.yanheng.somurgic.syvonix.service;

/**
 * Marker event without any data.
 */
public class ShowSignHomeEvent {
}
