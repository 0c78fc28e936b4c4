/*
 * Carries one event string, set in the constructor and read through getEvent.
 */
package com.obdetix.sakinah.imdev.studio;

public class EventPlayPause {

    private String event;

    public EventPlayPause(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

}
