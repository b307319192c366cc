package com.briletra.a.Topic.adapter;

import com.android.imageloader.ImageLoadingListener;
import com.briletra.a.Topic.entity.TopicDetailContent;

/**
 * Counts successful image loads while the adapter collects images. The listener is notified when
 * loadedImageUrls reaches imageUrls.size() + 1; with 3 URLs, that is the 4th recorded load.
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
		if (adapter.collectImages  && adapter.loadedImageUrls != null && adapter.loadedImageUrls.size() != adapter.imageUrls.size() + 1) {
			if (!adapter.firstImage) {
				// adds the url as soon as one loaded url differs from it
				for (String url : adapter.loadedImageUrls) {
					if (!url.equals(content.getImage_url())) {
						adapter.loadedImageUrls.add(content.getImage_url());
						break;
					}
				}
			} else {
				adapter.loadedImageUrls.add(content.getImage_url());
				adapter.firstImage = false;
			}
			if (adapter.listener != null && adapter.loadedImageUrls.size() == adapter.imageUrls.size() + 1) {
				adapter.listener.onImagesLoaded();
			}
		}
	}
}
