package com.syvonix.yanheng.somurgic.ui.view;

/**
 * Declares an empty public class with no fields or methods.
 */
public class ZoomBus {
}
