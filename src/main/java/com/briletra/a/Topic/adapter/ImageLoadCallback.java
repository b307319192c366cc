package com.briletra.a.Topic.adapter;

import com.android.imageloader.ImageLoadingListener;
import com.briletra.a.Topic.entity.TopicDetailContent;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts successful image loads while the adapter collects images. The listener is notified when
 * loadedImageUrls holds every distinct URL of the image rows (the cover and the body images).
 */
class ImageLoadCallback implements ImageLoadingListener {
	final TopicDetailAdapter adapter;
	final TopicDetailContent content;
	
	ImageLoadCallback(TopicDetailAdapter tdAdapter, TopicDetailContent c) {
		this.adapter = tdAdapter;
		this.content = c;
	}
	
	@Override
	public void onError() {
		return;
	}

	@Override
	public void onSuccess() {
		// Once the target size is reached, this guard stops further adds. That way the listener
		// fires only once, as long as nothing else adds to loadedImageUrls.
		int target = distinctImageCount();
		if (adapter.collectImages  && adapter.loadedImageUrls != null && adapter.loadedImageUrls.size() != target) {
			if (!adapter.firstImage) {
				// adds the url once, only if it is not already among the loaded urls
				if (!adapter.loadedImageUrls.isEmpty() && !adapter.loadedImageUrls.contains(content.getImage_url())) {
					adapter.loadedImageUrls.add(content.getImage_url());
				}
			} else {
				adapter.loadedImageUrls.add(content.getImage_url());
				adapter.firstImage = false;
			}
			if (adapter.listener != null && adapter.loadedImageUrls.size() == target) {
				adapter.listener.onImagesLoaded();
			}
		}
	}

	/** A url shown in several image rows loads as one. */
	private int distinctImageCount() {
		Set<String> urls = new HashSet<String>();
		for (TopicDetailContent item : adapter.items) {
			if (item.getType() == 2) {
				urls.add(item.getImage_url());
			}
		}
		return urls.size();
	}
}
