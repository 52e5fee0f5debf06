/*
 * Renders an ad as a video through a player from BaseAdItem.Factory, with an optional mute toggle
 * and a cover image over it, or as a static centre image with no player. loadAd must run before
 * the playback methods, since it creates the player and records the ad's reqId in the shared
 * played map. When the player first reports playing, the view applies the mute setting, fires
 * start events and starts a main-thread polling task that turns the player position into a
 * fraction of the duration and reports the 20, 50 and 70 percent marks and completion. Two static
 * maps keyed by reqId hold, across instances, whether each ad has started and its latest position.
 * setPlaybackListener replays milestones already reached to a listener attached late.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import media.BaseAdItem;
import media.SettingsDebugItem;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.AdEventTracker;
import com.torrono.sdk.util.TrackerUtil;
import com.tornero.altezo.official.R;

import adstate.AdViewListener;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import om.ShareMyselfDataSource;

/**
 * MediaView 是一个通用的媒体展示组件，根据传入的媒体信息渲染视频或封面图。
 */
public class MediaView extends FrameLayout {

    private ImageView muteButton;
    private BaseAdItem player;
    private ImageView coverImage;
    private AdViewListener adStateListener;
    /**
     * Set when progress tracking begins; it keeps start events from firing twice and tells
     * setPlaybackListener to replay the start event.
     */
    private boolean started;
    private boolean muted;
    /**
     * Latches the first playing=true callback, so later pause and resume toggles neither reapply
     * the mute state nor refire start events.
     */
    private boolean playerReady;
    /**
     * Set once completion has been scheduled; setPlaybackListener also reads it to replay the full
     * event sequence.
     */
    private boolean endReported;
    private boolean hideMuteButton;
    /**
     * Player duration captured when tracking starts; while it is zero the progress task polls but
     * never updates progress.
     */
    private long duration;
    private AdContent adContent;
    private String adType;
    /**
     * Bound to the main looper, so progress polling, cover hiding and completion all run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fraction of duration last computed by the progress task, e.g. position 3000 of duration
     * 10000 gives 0.3.
     */
    private double progress;

    private final Runnable progressTask = new Runnable() {
        // These flags belong to the single task instance and are never reset, so each milestone
        // fires at most once per MediaView, even across replays.
        private boolean sent20, sent50, sent70;

        @Override
        public void run() {
            // Reposts itself every 500 ms while progress is at most 1.0; once progress exceeds 1.0
            // it resets progress to 0 and stops reposting.
            if (progress <= 1.0) {
                handler.postDelayed(this, 500L);
                if (duration != 0) {
                    // The position is stored in the shared map first and progress is then derived
                    // from that stored value, e.g. 5200 over 10000 gives 0.52, inside the 0.5
                    // band.
                    currentPositionMap.put(adContent.reqId, player.getCurrentPosition());
                    progress = currentPositionMap.get(adContent.reqId) / (double) duration;
                    // The branches are an else-if chain, so only one milestone fires per tick; a
                    // tick in a band already sent falls through, e.g. 0.96 with sent70 true
                    // reaches the completion branch.
                    if (progress >= 0.2 && progress < 0.5 && !sent20) {
                        AdEventTracker.trackPlayEvent(adContent, "play_20", getContext(), adType);
                        TrackerUtil.trackPlay20(adContent);
                        if (playbackListener != null) playbackListener.firstQuartile();
                        sent20 = true;
                    } else if (progress >= 0.5 && progress < 0.7 && !sent50) {
                        AdEventTracker.trackPlayEvent(adContent, "play_50", getContext(), adType);
                        TrackerUtil.trackPlay50(adContent);
                        if (playbackListener != null) playbackListener.midpoint();
                        sent50 = true;
                    } else if (progress >= 0.7 && progress < 1.0 && !sent70) {
                        AdEventTracker.trackPlayEvent(adContent, "play_70", getContext(), adType);
                        TrackerUtil.trackPlay70(adContent);
                        if (playbackListener != null) playbackListener.thirdQuartile();
                        sent70 = true;
                    } else if (progress >= 0.95 && progress <= 1.0 && !endReported) {
                        // Completion is posted and not called directly; onPlayFinished then
                        // removes progressTask callbacks, which cancels the repost queued above.
                        handler.post(this::notifyFinished);
                        endReported = true;
                    }
                }
            } else {
                progress = 0.0;
            }
        }

        private void notifyFinished() {
            onPlayFinished();
        }
    };
    /**
     * Receives start, quartile, volume, pause, resume and complete events; it may be set before or
     * after playback starts.
     */
    private ShareMyselfDataSource playbackListener;

    // === 构造函数区 ===
    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 中心图片，用于静态内容展示
     */
    private final ImageView centerImage = new ImageView(getContext());

    /**
     * Static path: stores the content and adds the centre image at full width with height
     * following the image; no player is created, so player stays null here.
     */
    public void attachCenterImage(AdContent content) {
        adContent = content;
        centerImage.setAdjustViewBounds(true);
        addView(centerImage, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    // === 设置相关 ===
    public void loadAd(AdContent content, String adType, boolean hideMuteUI) {
        this.adContent = content;
        // setupPlayer assigns this.adType, which the check below reads, so this call must come
        // first.
        setupPlayer(adType, hideMuteUI);
        // Native ads get no cover image; for other types the cover is added after setup, and
        // FrameLayout draws later children on top.
        if (!this.adType.equals("native")) {
            showCoverImage();
        }
    }


    private void setupPlayer(String adType, boolean hideMuteUI) {
        this.hideMuteButton = hideMuteUI;
        this.adType = adType;

        initPlayer();
        if (!hideMuteButton) addMuteButton();
        // Marks this reqId as not played yet; onPlayingChanged flips it to true and reset reads it
        // to decide whether to show the centre image.
        playedMap.put(adContent.reqId, false);
    }

    private void initPlayer() {
        player = BaseAdItem.Factory.create(getContext());
        // Missing video metadata counts as landscape; otherwise width must exceed height, e.g.
        // 1280x720 gives true and 720x1280 gives false.
        boolean isLandscape = adContent.video == null || adContent.video.w > adContent.video.h;
        player.attach(adType.equals("native"), this, isLandscape);
        registerPlayerListener();
        if (adContent.video != null) player.setVideoUrl(adContent.video.url, this::notifyStateListener);
        player.prepare();

        AdEventTracker.trackMediaLoad(adContent, getContext(), "video");
    }

    /**
     * Kotlin function callback passed with the video URL; it notifies the state listener of a stop
     * and returns null in place of Unit.
     */
    private Unit notifyStateListener() {
        if (adStateListener != null) {
            adStateListener.onVideoStopped();
        }
        return null;
    }


    private void addMuteButton() {
        muteButton = new ImageView(getContext());
        muteButton.setVisibility(GONE);
        // Sizes and margins are raw pixels, as FrameLayout.LayoutParams takes them; the button
        // stays GONE until applyMuteState shows it.
        int size = 50;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.topMargin = 24;
        params.leftMargin = 36;
        addView(muteButton, params);
    }

    private void showCoverImage() {
        coverImage = new ImageView(getContext());
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Picks one of two bundled images from the ad's isLandscape flag.
        int res = adContent.isLandscape ? R.mipmap.v : R.mipmap.s;
        coverImage.setImageResource(res);
        addFullSizeView(coverImage);
    }

    // === 播放器及监听注册 ===

    public void setAdSateListener(AdViewListener listener) {
        this.adStateListener = listener;
    }

    private void registerPlayerListener() {
        player.setPlaybackCallback(new BaseAdItem.PlaybackCallback() {

            @Override
            public void onEnded(SettingsDebugItem.State state) {
                // On end the cover is added again and a stop is tracked, then polling restarts;
                // the sent flags stay set, so milestones are not resent.
                onReplay();
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }

            @Override
            public void onPlayingChanged(boolean value) {
                if (value && !playerReady) {
                    playerReady = true;
                    applyMuteState();
                    // With the mute UI hidden, playback restarts from the beginning and is forced
                    // silent, overriding the volume applyMuteState just set.
                    restartMuted();
                    onPlayStarted();
                    playedMap.put(adContent.reqId, true);
                }
            }

        });
    }

    private void applyMuteState() {
        // An isMute of 1 starts muted; any other value starts at full volume, and the button icon
        // is chosen to match.
        if (adContent.isMute == 1) {
            muted = true;
            player.setVolume(0f);
            if (muteButton != null) {
                muteButton.setVisibility(VISIBLE);
                muteButton.setImageResource(R.mipmap.t);
            }
        } else {
            muted = false;
            player.setVolume(1f);
            if (muteButton != null) {
                muteButton.setVisibility(VISIBLE);
                muteButton.setImageResource(R.mipmap.b);
            }
        }
        if (muteButton != null) {
            // The click handler is attached only here, so the button does nothing before the first
            // playback.
            muteButton.setOnClickListener(this::onMuteClick);
        }

    }

    private void onMuteClick(View view) {
        // Taps while the player is paused are ignored; the toggle only acts while playing, and
        // each toggle is tracked as mute or not_mute.
        if (muted) {
            if (player.isPlaying()) {
                if (playbackListener != null) playbackListener.volumeChange(1f);
                muteButton.setImageResource(R.mipmap.b);
                player.setVolume(1f);
                AdEventTracker.trackAction(adContent, getContext(), "1", null, "not_mute", adType);
                muted = false;
            }
        } else {
            if (player.isPlaying()) {
                if (playbackListener != null) playbackListener.volumeChange(0f);
                muteButton.setImageResource(R.mipmap.t);
                player.setVolume(0f);
                AdEventTracker.trackAction(adContent, getContext(), "1", null, "mute", adType);
                muted = true;
            }
        }
    }

    private void restartMuted() {
        if (hideMuteButton) {
            player.restart();
            player.setVolume(0f);
        }
    }

    private void onPlayStarted() {
        if (!started) {
            // Hiding is posted to the main-looper handler and runs after the current callback
            // returns.
            handler.post(this::hideCoverImage);
            if (adStateListener != null)
                adStateListener.onAdShown(player.getDuration());
            if (playbackListener != null)
                playbackListener.start(player.getDuration(), player.getVolume());
            AdEventTracker.trackPlayStart(adContent, getContext(), adType);
            TrackerUtil.trackStart(adContent);
            startProgressTracking();
        }
    }

    private void hideCoverImage() {
        if (coverImage != null) coverImage.setVisibility(GONE);
    }

    private void startProgressTracking() {
        duration = player.getDuration();
        progress = 0;
        handler.post(progressTask);
        // started is set here, not in onPlayStarted, so the guard there depends on this method
        // having run.
        started = true;
    }

    private void onReplay() {
        // Each call creates and adds a fresh cover ImageView on top of the existing children.
        showCoverImage();
        AdEventTracker.trackPlayStop(adContent, getContext(), adType);
        if (adStateListener != null) adStateListener.onVideoStopped();
    }

    /**
     * Returns the live static map, not a copy, so callers see later updates from every instance.
     */
    public static Map<String, Boolean> getIsPlayedMap() {
        return playedMap;
    }

    public static Map<String, Integer> getCurrentPositionMap() {
        return currentPositionMap;
    }

    public ImageView getImage() {
        return coverImage;
    }

    public ImageView getCenterImage() {
        return centerImage;
    }

    // 按 reqId 记录是否已开始播放以及当前播放位置
    private static final Map<String, Boolean> playedMap = new HashMap<>();
    /**
     * Entries are added per reqId and never removed by this class.
     */
    private static final Map<String, Integer> currentPositionMap = new HashMap<>();

    public void onPlayFinished() {
        // Polling stops before completion is reported, so no milestone can follow the complete
        // event.
        handler.removeCallbacks(progressTask);
        if (playbackListener != null) playbackListener.complete();
        AdEventTracker.trackPlayEvent(adContent, "play_f", getContext(), adType);
        TrackerUtil.trackComplete(adContent);
        if (adStateListener != null) adStateListener.onVideoCompleted();
        if (muteButton != null) muteButton.setVisibility(View.GONE);

    }

    /**
     * 设置播放监听，并补发已经发生过的播放事件
     *
     * @param listener playback listener
     */
    public void setPlaybackListener(ShareMyselfDataSource listener) {
        this.playbackListener = listener;
        // Passing null clears the listener and skips any replay.
        if (playbackListener == null) return;
        // If completion was already reported, the whole sequence is replayed in order and nothing
        // else runs.
        if (endReported) {
            playbackListener.start(player.getDuration(), player.getVolume());
            playbackListener.firstQuartile();
            playbackListener.midpoint();
            playbackListener.thirdQuartile();
            playbackListener.complete();
            return;
        }

        if (started) {
            playbackListener.start(player.getDuration(), player.getVolume());

        }

        // Otherwise milestones are replayed from the current progress, e.g. 0.55 replays
        // firstQuartile and midpoint but not thirdQuartile.
        if (progress >= 0.2) {
            playbackListener.firstQuartile();

        }
        if (progress >= 0.5) {
            playbackListener.midpoint();

        }
        if (progress >= 0.7) {
            playbackListener.thirdQuartile();
        }

    }


    // === 工具方法 ===

    private void addFullSizeView(View view) {
        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 用于释放资源
     */
    public void reset() {
        // Polling is stopped first so the task does not query the player after release.
        handler.removeCallbacks(progressTask);
        if (player != null) player.release();
        removeAllViews();
        if (muteButton != null) muteButton.setVisibility(GONE);
        // If this reqId was recorded as played, the centre image is re-added as the only child so
        // static content replaces the removed video; null content skips this.
        boolean isPlayed = adContent != null && Boolean.TRUE.equals(playedMap.get(adContent.reqId));
        if (isPlayed) {
            centerImage.setAdjustViewBounds(true);

            // Android throws IllegalStateException when adding a view that already has a parent,
            // so the image is added only when it is unattached.
            if (centerImage.getParent() == null) {
                addView(centerImage, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        }

    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Events reach the listener only when the player was actually playing, so repeated pause
        // calls do not repeat the event.
        if (player != null && player.isPlaying()) {
            player.pause();
            if (playbackListener != null) {
                playbackListener.pause();
            }
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        // Likewise, resume notifies the listener only when the player was not already playing.
        if (player != null && !player.isPlaying()) {
            player.play();
            if (playbackListener != null) {
                playbackListener.resume();
            }
        }
    }

    /**
     * 播放
     */
    public void play() {
        // Unlike resume, this does not notify the playback listener.
        if (player != null) {
            player.play();
        }
    }


}
