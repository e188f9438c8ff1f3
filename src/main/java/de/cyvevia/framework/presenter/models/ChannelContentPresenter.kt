/*
 * Turns track infos into list-item presenters, each exposing observable text for the start time,
 * the image URL and up to six optional detail lines. The create factory decides which tracks get
 * an item and which is marked as playing, and the init block then fills every field from the track
 * and boolean resource flags. Each detail line comes from buildTrackInfo, which yields null when
 * its flag is off or the value is empty, and otherwise the plain value or a bold label, ": " and
 * the value. With a null context no field is filled.
 */
package de.cyvevia.framework.presenter.models

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import de.renvivex.mvplib.util.ObservableString
import de.cyvevia.framework.audioplayer.BR
import de.cyvevia.framework.audioplayer.R
import de.cyvevia.framework.models.media.ITrackInfo
import de.cyvevia.framework.utils.ObservableSpannableString
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class ChannelContentPresenter private constructor(context: Context?, trackInfo: ITrackInfo, isActive: Boolean) :
    APlayerContentItemPresenter() {
    val mTrackTime = ObservableString()
    val mImageUrl = ObservableString()
    var mTitleStringBuilder: ObservableSpannableString? = null
    var mLabelStringBuilder: ObservableSpannableString? = null
    var mInterpretStringBuilder: ObservableSpannableString? = null
    var mComposerStringBuilder: ObservableSpannableString? = null
    var mRecordMediumStringBuilder: ObservableSpannableString? = null
    var mDurationStringBuilder: ObservableSpannableString? = null

    companion object {
        private const val SEPARATOR = ": "
        private const val TIME_FORMAT = "HH:mm"
        private const val SPACE = " "

        private val TAG = ChannelContentPresenter::class.java.simpleName

        @JvmStatic
        fun create(
            context: Context?, currentTrack: ITrackInfo?, trackInfoList: List<ITrackInfo>
        ): List<ChannelContentPresenter> {
            val list = ArrayList<ChannelContentPresenter>(trackInfoList.size)
            for (trackInfo in trackInfoList) {
                // A fresh time is read for each track; a track is active only when it equals
                // currentTrack and has not yet ended.
                val currentTime = System.currentTimeMillis()
                val isActive = trackInfo == currentTrack && trackInfo.endTime.time > currentTime

                // Without a context, or when the show-only-past flag is false, every track is
                // kept; otherwise only tracks that ended before now are kept, and those can never
                // be active.
                if (context == null || !context.resources.getBoolean(R.bool.show_only_titles_from_the_past)) {
                    list.add(ChannelContentPresenter(context, trackInfo, isActive))
                } else {
                    if (trackInfo.endTime.time < currentTime) {
                        list.add(ChannelContentPresenter(context, trackInfo, isActive))
                    }
                }
            }
            return list
        }
    }

    init {
        // With a null context the strings stay empty and the builders stay null.
        context?.let {
            mIsCurrentlyPlaying.set(isActive)
            val simpleDateFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            // Formats the start time as hours and minutes in the default locale, for example
            // 14:05, then a space and the clock resource string.
            mTrackTime.set(simpleDateFormat.format(trackInfo.startTime) + SPACE + context.getString(R.string.clock))
            mImageUrl.set(trackInfo.image1x1Small)

            val shouldDisplayLabels = context.resources.getBoolean(R.bool.should_display_track_labels)
            val trackInfoTitle = context.getString(R.string.track_info_title)
            val trackTitle = buildTrackInfo(
                trackInfoTitle, trackInfo.title, shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_title)
            )
            mTitleStringBuilder = ObservableSpannableString(trackTitle)

            val trackInfoLabel = context.getString(R.string.track_info_label)
            val trackLabel = buildTrackInfo(
                trackInfoLabel, trackInfo.label, shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_label)
            )
            mLabelStringBuilder = ObservableSpannableString(trackLabel)

            val trackInfoInterpret = context.getString(R.string.track_info_interpret)
            val trackInterpret = buildTrackInfo(
                trackInfoInterpret, trackInfo.interpreter, shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_interpret)
            )
            mInterpretStringBuilder = ObservableSpannableString(trackInterpret)

            val trackInfoComposer = context.getString(R.string.track_info_composer)
            val trackComposer = buildTrackInfo(
                trackInfoComposer, trackInfo.composer, shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_composer)
            )
            mComposerStringBuilder = ObservableSpannableString(trackComposer)

            val trackInfoRecordMedium = context.getString(R.string.track_info_record_medium)
            val trackRecordMedium = buildTrackInfo(
                trackInfoRecordMedium, trackInfo.recordMedia, shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_record_medium)
            )
            mRecordMediumStringBuilder = ObservableSpannableString(trackRecordMedium)

            val duration = trackInfo.durationInSeconds
            val minutes = TimeUnit.SECONDS.toMinutes(duration)
            // Splits whole seconds into minutes and remainder: 185 gives 3 and 5, 180 gives 3 and
            // 0.
            val seconds = TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes)

            // The under-ten format is used only for a non-zero remainder below ten with at least
            // one minute, so 185 s uses it while 180 s and 45 s use the normal format.
            val trackDuration = if (minutes > 0 && seconds < 10 && seconds > 0) {
                context.getString(R.string.track_info_duration_format_lower_then_10_s, minutes, seconds)
            } else {
                context.getString(R.string.track_info_duration_format, minutes, seconds)
            }
            val trackInfoDuration = context.getString(R.string.track_info_duration)
            val trackDurationText = buildTrackInfo(
                trackInfoDuration, trackDuration, shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_duration)
            )
            mDurationStringBuilder = ObservableSpannableString(trackDurationText)
        }
    }

    override fun getLayoutId(): Int = R.layout.item_channel_content

    override fun getItemId(): Int = BR.itemPresenter

    /**
     * trackInfoKey is the label text and isActive is that field's display flag, not the playing
     * state.
     */
    private fun buildTrackInfo(
        trackInfoKey: String,
        trackInfoValue: String?,
        displayLabel: Boolean,
        isActive: Boolean
    ): CharSequence? {
        if (!isActive || TextUtils.isEmpty(trackInfoValue)) {
            return null
        }

        if (displayLabel) {
            val str = SpannableStringBuilder(trackInfoKey)
            str.append(SEPARATOR)
            // Bolds only the key; the separator is already appended but lies outside the span, and
            // the value is appended later, so both stay regular. Key "Title" with value "Song"
            // gives "Title: Song" with only "Title" bold.
            str.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                0,
                trackInfoKey.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            str.append(trackInfoValue)
            return str
        }

        // Without labels the value is returned unstyled.
        return SpannableStringBuilder(trackInfoValue)
    }
}
