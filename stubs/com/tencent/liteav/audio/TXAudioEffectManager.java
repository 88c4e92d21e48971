// Stand-in for Tencent LiteAV's com.tencent.liteav.audio.TXAudioEffectManager (native audio engine): background music by id, its length read from the file's headers and its position run on the clock (no audio device); drives TXMusicPlayObserver.
package com.tencent.liteav.audio;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import standin.MediaDuration;
import standin.MixingTrack;
import standin.Ticker;

public class TXAudioEffectManager {
    /** TRTC's "open file failed" music error. */
    public static final int ERR_OPEN_FAILED = -4001;

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        /** Repeats after the first play; a negative value repeats forever. */
        public int loopCount;
        /**
         * publish is never read here, so music stays local; in TRTC it decides whether the music
         * is also sent into the room's stream.
         */
        public boolean publish;
        /** int here (the SDK's field is long) so the app's Int assignment compiles. */
        public int startTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private static final class Music {
        MixingTrack track;
        Ticker ticker;
        /**
         * Both volumes are only stored and never read back, so, unlike the SDK, setting them
         * changes no loudness.
         */
        int playoutVolume = 60;
        int publishVolume = 60;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Music> musics = new HashMap<>();

    private synchronized Music music(int id) {
        Music m = musics.get(id);
        if (m == null) musics.put(id, m = new Music());
        return m;
    }

    private interface Call { void on(TXMusicPlayObserver o); }

    private void tell(int id, Call call) {
        main.post(() -> {
            TXMusicPlayObserver o;
            synchronized (this) { o = observers.get(id); }
            if (o != null) call.on(o);
        });
    }

    public synchronized void setMusicObserver(int id, TXMusicPlayObserver observer) {
        observers.put(id, observer);
    }

    public synchronized boolean startPlayMusic(AudioMusicParam param) {
        stopPlayMusic(param.id);
        int plays = param.loopCount < 0 ? -1 : param.loopCount + 1;
        MixingTrack track = MixingTrack.Companion.open(param.path, plays, Math.max(0, param.startTimeMS));
        if (track == null) {
            tell(param.id, o -> o.onStart(param.id, ERR_OPEN_FAILED));
            return false;
        }
        Music m = music(param.id);
        m.track = track;
        m.ticker = new Ticker(200L, () -> tick(param.id));
        m.ticker.start();
        tell(param.id, o -> o.onStart(param.id, 0));
        return true;
    }

    private synchronized void tick(int id) {
        Music m = musics.get(id);
        if (m == null || m.track == null) return;
        MixingTrack track = m.track;
        MixingTrack.Event event = track.advance();
        long pos = track.getPositionMs();
        if (!track.getPaused()) tell(id, o -> o.onPlayProgress(id, pos, track.getDurationMs()));
        if (event == MixingTrack.Event.ALL_DONE) {
            stopPlayMusic(id);
            tell(id, o -> o.onComplete(id, 0));
        }
    }

    public synchronized void pausePlayMusic(int id) {
        Music m = musics.get(id);
        if (m != null && m.track != null) m.track.pause();
    }

    public synchronized void resumePlayMusic(int id) {
        Music m = musics.get(id);
        if (m != null && m.track != null) m.track.resume();
    }

    public synchronized void stopPlayMusic(int id) {
        Music m = musics.get(id);
        if (m == null || m.track == null) return;
        m.ticker.stop();
        m.track = null;
    }

    /** Stops every music (the room's audio ends). */
    public synchronized void stopAll() {
        for (int id : musics.keySet()) stopPlayMusic(id);
    }

    public synchronized long getMusicCurrentPosInMS(int id) {
        Music m = musics.get(id);
        return m != null && m.track != null ? m.track.getPositionMs() : -1;
    }

    public synchronized void seekMusicToPosInMS(int id, int pts) {
        Music m = musics.get(id);
        if (m != null && m.track != null) m.track.seek(pts);
    }

    public long getMusicDurationInMS(String path) {
        return MediaDuration.INSTANCE.millis(path);
    }

    public synchronized void setMusicPublishVolume(int id, int volume) {
        music(id).publishVolume = volume;
    }

    public synchronized void setMusicPlayoutVolume(int id, int volume) {
        music(id).playoutVolume = volume;
    }
}
