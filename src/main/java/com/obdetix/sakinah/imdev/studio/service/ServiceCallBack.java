package com.obdetix.sakinah.imdev.studio.service;

/**
 * Registered through MediaPlayerService.getCallBack; the implementer performs permission requests.
 */
public interface ServiceCallBack {
    public void requestPermission();
}
