/*
 * Video player drawn on a SurfaceView and backed by a MediaPlayer. A player is opened only when
 * both a URI and a surface exist; setVideo and surfaceCreated each call openVideo, so whichever
 * comes second starts preparing, and surfaceDestroyed releases the player. currentState and
 * targetState hold the playback state as ints. Public setters only store the caller's listeners,
 * while the player is wired to the internal listener fields. onMeasure keeps the video's aspect
 * ratio within the parent's constraints.
 */
package com.torrono.sdk.ui.view;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Vector;

public class AdVideoView extends SurfaceView {

    MediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    MediaPlayer.OnPreparedListener internalPreparedListener;
    private MediaPlayer.OnInfoListener infoListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnCompletionListener internalCompletionListener;

    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnErrorListener internalErrorListener;
    private MediaPlayer.OnInfoListener internalInfoListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private Uri videoUri;
    private int audioSessionId;
    private Vector<Pair<InputStream, MediaFormat>> trackQueue = new Vector<>();
    private Map<String, String> headers;
    private int seekPosition;
    private int currentState;
    private int targetState;
    private int videoHeight;
    private int videoWidth;
    private int bufferPercentage;
    private NullNetworkListener nullNetworkListener;
    private OnErrorCallback errorCallback;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until the video size is known both are zero and the view takes its default size from the
        // specs.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {

            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                
                // Compares aspect ratios by cross-multiplying integers. For a 1080x1920 box and a
                // 1920x1080 video, 1920*1920 = 3,686,400 exceeds 1080*1080 = 1,166,400, so the
                // else-if runs and height becomes 1080*1080/1920 = 607, leaving bands above and
                // below.
                if (videoWidth * heightSize < width * videoHeight) {
                    
                    // The video is relatively narrower than the box, so it keeps the full height
                    // and its width shrinks.
                    width = heightSize * videoWidth / videoHeight;
                    height = heightSize;
                } else if (videoWidth * heightSize > width * videoHeight) {
                    
                    height = width * videoHeight / videoWidth;
                } else {
                    height = heightSize;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // Height follows the aspect ratio and is then clipped to an AT_MOST bound, in
                // which case the ratio is no longer kept.
                height = width * videoHeight / videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                int scaledWidth = heightSize * videoWidth / videoHeight;
                // The scaled width is used unless it would exceed an AT_MOST bound, in which case
                // the given width stays.
                if (widthSpecMode != MeasureSpec.AT_MOST || scaledWidth <= width) {
                    width = scaledWidth;
                }
                height = heightSize;
            } else {
                
                // Neither side is exact: start from the video's own size and shrink it to fit each
                // AT_MOST bound, height first.
                int intrinsicWidth = videoWidth;
                int intrinsicHeight = videoHeight;
                if (heightSpecMode == MeasureSpec.AT_MOST && intrinsicHeight > heightSize) {

                    intrinsicWidth = heightSize * intrinsicWidth / intrinsicHeight;
                    intrinsicHeight = heightSize;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && intrinsicWidth > width) {

                    // Recomputed from the original video ratio, so this replaces any height set by
                    // the step above.
                    intrinsicHeight = width * videoHeight / videoWidth;
                    intrinsicWidth = width;
                }
                width = intrinsicWidth;
                height = intrinsicHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports itself to accessibility services as a VideoView.
        return VideoView.class.getName();
    }

    
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    
    public void setVideoURI(Uri uri) {
        setVideo(uri, null);
    }

    
    public void setVideo(Uri uri, Map<String, String> headers) {
        videoUri = uri;
        this.headers = headers;
        // A new source starts from the beginning; layout is requested because the video size may
        // differ.
        seekPosition = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        // Returns quietly; setVideo or surfaceCreated calls openVideo again once the other half is
        // present.
        if (videoUri == null || surfaceHolder == null) {
            
            return;
        }

        
        // Passing false keeps targetState, so a requested state survives the reopen.
        release(false);
        
        try {
            mediaPlayer = new MediaPlayer();
            // The first player's session id is kept and handed to later players, so reopened
            // players share one audio session.
            if (audioSessionId != 0) {
                mediaPlayer.setAudioSessionId(audioSessionId);
            } else {
                audioSessionId = mediaPlayer.getAudioSessionId();
            }
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), videoUri, headers);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; preparation completes through the prepared listener.
            mediaPlayer.prepareAsync();
            
            // preparing
            currentState = 1;
        } catch (IOException ex) {
            // Both states become the error state and the failure goes to the internal error
            // listener as MEDIA_ERROR_UNKNOWN.
            currentState = -1;
            targetState = -1;
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            currentState = -1;
            targetState = -1;
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } finally {
            // Runs on success and on both caught failures.
            trackQueue.clear();
        }
    }

    
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }


    
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    
    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    
    public void setNullNetworkListener(NullNetworkListener listener) {
        nullNetworkListener = listener;
    }

    public interface NullNetworkListener {

    }

    public void setOnError(OnErrorCallback callback) {
        errorCallback = callback;
    }

    public interface OnErrorCallback {

    }

    
    /**
     * Does nothing without a player. True also resets targetState to idle; false keeps it for a
     * later reopen.
     */
    public void release(boolean cleartargetstate) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            trackQueue.clear();
            currentState = 0;
            if (cleartargetstate) {
                targetState = 0;
            }
        }
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }

        // -1 means no duration is available: no player, or the player is idle, preparing or in
        // error.
        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }


    
    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            // Last stored buffer percent, which openVideo resets to 0 for each new source.
            return bufferPercentage;
        }
        return 0;
    }

    
    // states: -1 error, 0 idle, 1 preparing
    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != -1 &&
                currentState != 0 &&
                currentState != 1);
    }

    protected AdVideoView() {
        super(null);
        // Surface callbacks drive opening and release: a new surface opens any pending URI, and a
        // destroyed one drops the player but keeps targetState.
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                openVideo();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                release(false);
            }
        });
    }
}
