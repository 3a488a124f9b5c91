/*
 * Declares a class with no fields or methods.
 */
package com.syvonix.yanheng.somurgic.ui.view;

public class GlideRoundTransform  {
}
