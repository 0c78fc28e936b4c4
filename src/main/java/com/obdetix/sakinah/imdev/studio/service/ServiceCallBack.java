package com.obdetix.sakinah.imdev.studio.service;

/**
 * Registered through MediaPlayerService.setCallBack; the implementer performs permission requests.
 */
public interface ServiceCallBack {
    public void requestPermission();
}
