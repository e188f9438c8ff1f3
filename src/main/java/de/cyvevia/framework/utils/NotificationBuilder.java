/*
 * Builds and posts the media-player notification for the playback service.
 * createPlayerNotification reads the current item from the list, or the live track info, and
 * decides which skip buttons exist. It passes these values through chained setters into build,
 * which registers the channel, fills a small and a large custom layout, and posts them under one
 * fixed id. Cover art loads asynchronously; the same layouts are then updated and the notification
 * posted again, but only if no newer build has started since. A static counter shared by all
 * builds tracks this, and the play/pause, skip and swipe-away actions all go to
 * PlayerBackgroundService.
 */
package de.cyvevia.framework.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.services.PlayerBackgroundService;

import java.util.List;

/**
 * createPlayerNotification fills an instance through setters that each return this, then calls
 * build once on it.
 */
public class NotificationBuilder {
    /**
     * Size argument passed to the media image's 1x1 URL lookup for the cover art.
     */
    private static final int NOTIFICATION_LARGE_IMAGE = 512;

    private static final String NOTIFICATION_CHANNEL_ID = "mdr.audioplayer.channel";
    private static final int PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE;
    private static final int NOTIFICATION_ID = 123456;
    /**
     * Counter shared by every build: each build takes the next value, and an image callback posts
     * again only if its value is still the latest, so a slow load for an older track cannot
     * replace a newer notification.
     */
    private static int sLatestRequest = 0;
    private String title = "";
    private String description = "";
    private String imageUrl;
    private boolean isPlaying = false;
    private boolean skipButtonsEnabled = false;
    private PendingIntent previous;
    private PendingIntent playPause;
    private PendingIntent next;
    private PendingIntent mDismissIntent;

    public NotificationBuilder() {
    }

    /**
     * Returns null without posting anything when the list is empty or currentPosition is not below
     * its size; otherwise it builds, posts and returns the notification. Example: a list of 3 with
     * position 3 gives null.
     */
    @Nullable
    public static Notification createPlayerNotification(boolean isPlaying,
                                                        List<IMediaModel> mSearchList,
                                                        MediaScheme mediaScheme,
                                                        ITrackInfo iTrackInfo,
                                                        int currentPosition,
                                                        Service service) {
        Notification notification = null;

        if (!mSearchList.isEmpty() && currentPosition < mSearchList.size()) {
            final IMediaContent mediaContent = mSearchList.get(currentPosition).getMediaContent();

            // With track info the author becomes the title and the track title the description;
            // without it the item's top line and short title are used.
            String title = iTrackInfo == null ? mediaContent.getTopLine() : iTrackInfo.getAuthor();
            String description = iTrackInfo == null ? mediaContent.getShortTitle() : iTrackInfo.getTitle();
            // No media image means no URL, which makes build show the default placeholder and post
            // at once.
            String imageUrl = mediaContent.getMediaImage() == null ? null : mediaContent.getMediaImage().get1x1SmallImageUrl(NOTIFICATION_LARGE_IMAGE);
            // One intent is reused for all three buttons: it carries the toggle action here, and
            // buildSkipButtonIntent later overwrites its action, after the toggle PendingIntent
            // has already been created from it.
            final Intent playerBackgroundServiceIntent = new Intent(service, PlayerBackgroundService.class);

            playerBackgroundServiceIntent.setAction("player.toggle");
            final PendingIntent pendingIntent = PendingIntent.getService(service,
                    PENDING_FLAGS, playerBackgroundServiceIntent, PENDING_FLAGS);

            // content mode 4 is a playlist, the only mode with skip buttons
            boolean skipButtons = mediaScheme != null
                    && 4 == mediaScheme.getContentMode();

            PendingIntent previous = null;
            PendingIntent next = null;

            if (skipButtons) {
                // Example with 3 items: position 0 disables previous, position 2 disables next,
                // position 1 enables both. A disabled button gets a null PendingIntent, which the
                // layout code shows as a grey icon with no click action.
                final boolean prevEnabled = currentPosition != 0;
                final boolean nextEnabled = !(currentPosition >= mSearchList.size() - 1);
                previous = buildSkipButtonIntent(service, playerBackgroundServiceIntent, "player.previous", prevEnabled);
                next = buildSkipButtonIntent(service, playerBackgroundServiceIntent, "player.next", nextEnabled);
            }

            // A null or empty title falls back to the app name; the description is passed on
            // unchanged, even when null.
            notification = new NotificationBuilder()
                    .setTitle(title == null || title.isEmpty() ? service.getString(R.string.app_name) : title)
                    .setDescription(description)
                    .setImageUrl(imageUrl)
                    .setPlaying(isPlaying)
                    .setSkipButtonsEnabled(skipButtons)
                    .setPrevious(previous)
                    .setPlayPause(pendingIntent)
                    .setNext(next)
                    .setDismissIntent(createDismissIntent(service.getApplicationContext()))
                    .build(service);
        }
        return notification;
    }

    /**
     * Returns null when the flag is false, leaving the shared intent untouched; otherwise sets the
     * given action on the shared intent and wraps it for the service. The flag enables whichever
     * button the action names.
     */
    private static PendingIntent buildSkipButtonIntent(final Service service, final Intent playerBackgroundServiceIntent,
                                                       final String action, final boolean nextEnabled) {
        PendingIntent next = null;
        if (nextEnabled) {
            playerBackgroundServiceIntent.setAction(action);
            next = PendingIntent.getService(service,
                    PENDING_FLAGS, playerBackgroundServiceIntent, PENDING_FLAGS);
        }
        return next;
    }

    /**
     * Sent to the service when the user removes the notification; constructNotification attaches
     * it as the delete intent.
     */
    private static PendingIntent createDismissIntent(Context context) {
        final Intent intent = new Intent(context, PlayerBackgroundService.class);
        intent.setAction("player.dismiss");
        return PendingIntent.getService(context, 0, intent, PENDING_FLAGS);
    }

    /**
     * Posts the notification as a side effect and returns it. The channel is created first because
     * the builder targets it by id on API 26 and later.
     */
    private Notification build(final Context context) {
        initChannels(context);
        // Taken before any async work, so each callback compares against the value that was
        // current when this build began.
        final int request = ++sLatestRequest;

        final NotificationContentInfo notificationContentInfo = new NotificationContentInfo(title, description, imageUrl);

        final RemoteViews smallRemoteViews = getSmallRemoteViewNotification(context, notificationContentInfo, previous, playPause, next, isPlaying, skipButtonsEnabled);
        final RemoteViews largeRemoteViews = getLargeRemoteViewNotification(context, notificationContentInfo, previous, playPause, next, isPlaying, skipButtonsEnabled);
        // The notification is built before the image is known; its layouts are changed later and
        // it is posted again.
        final Notification notification = constructNotification(context, smallRemoteViews, largeRemoteViews, mDismissIntent, isPlaying);

        // With a URL, nothing is posted until the load finishes or fails, so the returned
        // notification may not be visible yet.
        if (notificationContentInfo.getImageUrl() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(notificationContentInfo.getImageUrl())
                    .listener(new RequestListener<Bitmap>() {
                        // On failure both layouts show the image placeholder and the notification
                        // is posted, unless a newer build has already run.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            smallRemoteViews.setImageViewResource(R.id.notification_small_image, R.drawable.default_image_placeholder);
                            largeRemoteViews.setImageViewResource(R.id.notification_large_image, R.drawable.default_image_placeholder);
                            if (request == sLatestRequest) {
                                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
                            }
                            return false;
                        }

                        // Returning false lets Glide go on to deliver the bitmap to the target
                        // below.
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        // Puts the loaded bitmap into both layouts and posts again, once more only
                        // for the latest build.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            smallRemoteViews.setImageViewBitmap(R.id.notification_small_image, resource);
                            largeRemoteViews.setImageViewBitmap(R.id.notification_large_image, resource);
                            if (request == sLatestRequest) {
                                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
                            }
                        }
                    });
        } else {
            // Without an image URL a different placeholder is set and the notification is posted
            // at once; no request check is needed because nothing here is asynchronous.
            smallRemoteViews.setImageViewResource(R.id.notification_small_image, R.drawable.default_notification_placeholer);
            largeRemoteViews.setImageViewResource(R.id.notification_large_image, R.drawable.default_notification_placeholer);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        }

        // Returned at once; while an image loads, its callbacks later change and post this same
        // object.
        return notification;
    }

    /**
     * Public, as is setDismissIntent; the other setters are private and used only by
     * createPlayerNotification.
     */
    public NotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    private NotificationBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    private NotificationBuilder setPlaying(boolean playing) {
        isPlaying = playing;
        return this;
    }

    private NotificationBuilder setSkipButtonsEnabled(final boolean skipButtonsEnabled) {
        this.skipButtonsEnabled = skipButtonsEnabled;
        return this;
    }

    private NotificationBuilder setPrevious(final PendingIntent previous) {
        this.previous = previous;
        return this;
    }

    private NotificationBuilder setPlayPause(final PendingIntent playPause) {
        this.playPause = playPause;
        return this;
    }

    private NotificationBuilder setNext(final PendingIntent next) {
        this.next = next;
        return this;
    }

    public NotificationBuilder setDismissIntent(PendingIntent dismissIntent) {
        mDismissIntent = dismissIntent;
        return this;
    }

    private NotificationBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Does nothing below API 26, where channels do not exist; otherwise registers the channel on
     * every build.
     */
    private static void initChannels(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            final NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "audio player",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // A null sound keeps the channel silent, so posting again on each state or image
            // change makes no sound.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The notification is ongoing only while playing, so a paused player can be swiped away, which
     * fires the dismiss intent. autoCancel false keeps it in place after a tap on its body, which
     * opens the app.
     */
    private static Notification constructNotification(final Context context, final RemoteViews smallView,
                                                      final RemoteViews largeView, PendingIntent dismissIntent,boolean isPlaying) {
        final Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .setOngoing(isPlaying)
                .setContentIntent(createContentIntent(context))
                .setDeleteIntent(dismissIntent)
                .setSmallIcon(R.drawable.ic_player_notification)
                .setCustomContentView(smallView)
                .setCustomBigContentView(largeView)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();

        return notification;

    }

    private static RemoteViews getSmallRemoteViewNotification(final Context context,
                                                              final NotificationContentInfo info,
                                                              final PendingIntent previous,
                                                              final PendingIntent playPause,
                                                              final PendingIntent next,
                                                              final boolean isPlaying,
                                                              final boolean skipButtonsEnabled) {
        final RemoteViews remoteView = new RemoteViews(
                context.getPackageName(), R.layout.view_notification_small);

        remoteView.setTextViewText(R.id.notification_small_title, info.getTitle());
        remoteView.setTextViewText(R.id.notification_small_description, info.getDescription());
        // Shows the pause icon while playing and the play icon otherwise.
        remoteView.setImageViewResource(R.id.notification_small_playpause, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);

        // In skip mode both buttons are shown; a null intent gives a grey icon and a null click
        // handler, so that button does nothing.
        if (skipButtonsEnabled) {
            remoteView.setViewVisibility(R.id.notification_small_previous, View.VISIBLE);
            remoteView.setViewVisibility(R.id.notification_small_next, View.VISIBLE);
            remoteView.setImageViewResource(R.id.notification_small_previous, previous != null ? R.drawable.ic_previous_white : R.drawable.ic_previous_grey);
            remoteView.setImageViewResource(R.id.notification_small_next, next != null ? R.drawable.ic_next_white : R.drawable.ic_next_grey);
            remoteView.setOnClickPendingIntent(R.id.notification_small_previous, previous);
            remoteView.setOnClickPendingIntent(R.id.notification_small_next, next);
        } else {
            // INVISIBLE rather than GONE keeps the buttons' space in the layout.
            remoteView.setViewVisibility(R.id.notification_small_previous, View.INVISIBLE);
            remoteView.setViewVisibility(R.id.notification_small_next, View.INVISIBLE);
        }
        remoteView.setOnClickPendingIntent(R.id.notification_small_playpause, playPause);

        return remoteView;
    }

    /**
     * Mirrors getSmallRemoteViewNotification on the expanded layout with its own view ids.
     */
    private static RemoteViews getLargeRemoteViewNotification(final Context context,
                                                              final NotificationContentInfo info,
                                                              final PendingIntent previous,
                                                              final PendingIntent playPause,
                                                              final PendingIntent next,
                                                              final boolean isPlaying,
                                                              final boolean skipButtonsEnabled) {
        final RemoteViews remoteView = new RemoteViews(
                context.getPackageName(), R.layout.view_notification_large);

        remoteView.setTextViewText(R.id.notification_large_title, info.getTitle());
        remoteView.setTextViewText(R.id.notification_large_description, info.getDescription());
        remoteView.setImageViewResource(R.id.notification_large_playpause, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);

        if (skipButtonsEnabled) {
            remoteView.setViewVisibility(R.id.notification_large_previous, View.VISIBLE);
            remoteView.setViewVisibility(R.id.notification_large_next, View.VISIBLE);
            remoteView.setImageViewResource(R.id.notification_large_previous, previous != null ? R.drawable.ic_previous_white : R.drawable.ic_previous_grey);
            remoteView.setImageViewResource(R.id.notification_large_next, next != null ? R.drawable.ic_next_white : R.drawable.ic_next_grey);
            remoteView.setOnClickPendingIntent(R.id.notification_large_previous, previous);
            remoteView.setOnClickPendingIntent(R.id.notification_large_next, next);
        } else {
            remoteView.setViewVisibility(R.id.notification_large_previous, View.INVISIBLE);
            remoteView.setViewVisibility(R.id.notification_large_next, View.INVISIBLE);
        }
        remoteView.setOnClickPendingIntent(R.id.notification_large_playpause, playPause);

        return remoteView;
    }

    /**
     * Opens the app's launcher activity on tap, or returns null when the package has no launch
     * intent, which leaves the notification without a content action.
     */
    private static PendingIntent createContentIntent(Context context) {
        final Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (notificationIntent != null) {
            // Clears the package set on the launch intent, leaving its component to select the
            // activity.
            notificationIntent.setPackage(null);
            // NEW_TASK is required when starting an activity from outside one; with
            // RESET_TASK_IF_NEEDED the app's existing task is brought forward as a launcher tap
            // would.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            return PendingIntent.getActivity(context, 0, notificationIntent, PENDING_FLAGS);
        }
        return null;
    }

    /**
     * Immutable snapshot of the text and image URL that build hands to both layouts and to the
     * image load.
     */
    private static class NotificationContentInfo {

        private final String title;
        private final String description;
        private final String imageUrl;

        private NotificationContentInfo(String title, String description, String imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        private String getImageUrl() {
            return imageUrl;
        }

        private String getDescription() {
            return description;
        }
    }
}
