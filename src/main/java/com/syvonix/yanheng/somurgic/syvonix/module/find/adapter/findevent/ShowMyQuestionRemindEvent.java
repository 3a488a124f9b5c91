/*
 * An empty class with no fields or methods, so only its type can carry meaning.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.find.adapter.findevent;

public class ShowMyQuestionRemindEvent {
}
