/*
 * Carries no data; posting it tells EventBus subscribers, such as IntegrationActivity, to reload
 * tasks.
 */
package com.syvonix.yanheng.somurgic.ui.integration;

public class TaskEvent {
    public TaskEvent() {
    }
}
