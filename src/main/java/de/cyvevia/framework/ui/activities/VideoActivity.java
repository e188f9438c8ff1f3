/*
 * Shows one video: getStartIntent stores a VideoModel parcelable under ARG_VIDEO, createPresenter
 * reads it back to build the VideoPresenter, and onCreate binds that presenter to the layout.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import de.renvivex.mvplib.annotations.MVPInjectSuperClass;
import de.renvivex.mvplib.view.MVPActivity;
import de.cyvevia.framework.logic.models.VideoModel;
import de.cyvevia.framework.presenter.VideoPresenter;
import de.cyvevia.framework.videoplayer.R;
import de.cyvevia.framework.videoplayer.databinding.ActivityVideoBinding;

@MVPInjectSuperClass
public class VideoActivity extends MVPActivity<VideoPresenter> {

	/**
	 * Key shared by getStartIntent and createPresenter; both must use the same value.
	 */
	private static final String ARG_VIDEO = "arg.video.url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityVideoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
		binding.setPresenter(mPresenter);
	}

	@Override
	public VideoPresenter createPresenter() {
		// If the extra is missing, getParcelableExtra returns null and the presenter gets null.
		return new VideoPresenter(getIntent().getParcelableExtra(ARG_VIDEO));
	}

	public static Intent getStartIntent(Context context, VideoModel videoUrl) {
		Intent intent = new Intent(context, VideoActivity.class);
		intent.putExtra(ARG_VIDEO, videoUrl);

		return intent;
	}

}
