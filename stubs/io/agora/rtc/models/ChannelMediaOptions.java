// Stand-in for Agora's io.agora.rtc.models.ChannelMediaOptions, with the publish flags the app sets (absent from the served 3.4.0).
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
    public boolean publishLocalAudio = true;
    public boolean publishLocalVideo = true;
}
