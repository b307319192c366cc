/*
 * Exercises three ways a topic reaches the backend and checks the stored record. The first posts
 * straight from TopicFabuActivity_ with a cover path. The second walks from the circle's post
 * button through SelectPicPopupWindow, the ImageMainActivity picker result and BlueprintActivity_
 * into TopicFabuActivity_. The third publishes from BlueprintActivity_'s own button. Each test
 * logs in as "600" and sets category "12" on AppGlobal before building any screen, waits with
 * Backend.await until topic() finds its title in the "topics" list, then removes that record.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.HomeLinksTest;
import com.briletra.a.core.ImageMainActivity;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** A topic written with a picked cover photo is uploaded and created in the circle that was open. */
@RunWith(RobolectricTestRunner.class)
public class TopicFabuTest {

	/**
	 * Runs before every test, so each starts from the state Backend.freshProcess sets up.
	 */
	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aTopicWithACoverIsCreatedInTheOpenCircle() throws Exception {
		Backend.login("600");
		// The circle's item click records the circle the user is in (TopicHomeItemClickListener).
		AppGlobal.getInstance().setCategory_id("12");
		File cover = File.createTempFile("cover", ".png");
		Files.write(cover.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 7, 7, 7});
		// The "all_path" extra hands the editor the local path of the cover file, in an array.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicFabuActivity_.class)
				.putExtra("all_path", new String[] {cover.getAbsolutePath()});
		// setup() drives the activity through create, start and resume, so its views can be found
		// and clicked at once.
		TopicFabuActivity_ fabu = Robolectric.buildActivity(TopicFabuActivity_.class, intent).setup().get();

		((EditText) fabu.findViewById(R.id.et_title)).setText("新收的蓝宝石");
		((EditText) fabu.findViewById(R.id.et_input)).setText("皇家蓝，无烧");
		// Sending is asynchronous, which is why the next line polls rather than checking right
		// away.
		fabu.findViewById(R.id.btn_send).performClick();
		// A post the server takes closes the editor.
		Backend.await(() -> topic("新收的蓝宝石") != null && fabu.isFinishing());
		JsonObject created = topic("新收的蓝宝石");
		assertEquals("12", created.get("category_id").getAsString());
		assertEquals("600", created.get("user_id").getAsString());
		// A local path would not match this prefix, so the stored cover is the URL the upload
		// produced.
		assertTrue(created.get("cover").getAsString().startsWith("http://cdn.example/"));
		// The feed of other tests lists the newest topic first: take this one away again.
		Backend.start().list("topics").remove(created);
	}

	@Test
	public void photosPickedInACircleBecomeATopicListedThere() throws Exception {
		Backend.login("600");
		AppGlobal.getInstance().setCategory_id("12");
		TopicSpecialActivity_ circle = Robolectric.buildActivity(TopicSpecialActivity_.class,
				new Intent().putExtra("title", "祖母绿")).setup().get();
		circle.findViewById(R.id.tv_post).performClick();
		// Pops the next intent the circle started, here the one its tv_post click launched.
		Intent popupIntent = shadowOf(circle).getNextStartedActivity();
		assertEquals(SelectPicPopupWindow.class.getName(), popupIntent.getComponent().getClassName());
		SelectPicPopupWindow popup = Robolectric.buildActivity(SelectPicPopupWindow.class, popupIntent).setup().get();

		// Several photos come from the app's own picker as file Uris.
		popup.findViewById(R.id.btn_pick_photo).performClick();
		// The album is started for a result, and this intent is what receiveResult below must be
		// given to answer that request.
		Intent album = shadowOf(popup).getNextStartedActivityForResult().intent;
		assertEquals(ImageMainActivity.class.getName(), album.getComponent().getClassName());
		ArrayList<Uri> picked = new ArrayList<Uri>();
		for (int i = 0; i < 2; i++) {
			File photo = File.createTempFile("pick", ".png");
			// The last byte differs per photo, so the two picked files are not identical.
			Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 7, 7, (byte) i});
			picked.add(Uri.fromFile(photo));
		}
		// Answers the album request with RESULT_OK and both Uris under "result", which makes the
		// popup start the editor.
		shadowOf(popup).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result", picked));
		Intent editorIntent = shadowOf(popup).getNextStartedActivity();
		assertEquals(BlueprintActivity_.class.getName(), editorIntent.getComponent().getClassName());

		// The editor arranges the photos (the first is the cover) and hands them on with the text.
		BlueprintActivity_ editor = Robolectric.buildActivity(BlueprintActivity_.class, editorIntent).setup().get();
		// Both picked photos arrived in the editor's cover list.
		assertEquals(2, editor.coverView.getItemCount());
		HomeLinksTest.assertShown(editor.findViewById(R.id.btn_cancel), editor.findViewById(R.id.btn_send),
				editor.findViewById(R.id.tv_call), editor.findViewById(R.id.tv_fabu));
		((EditText) editor.findViewById(R.id.et_title)).setText("两颗祖母绿对比");
		((EditText) editor.findViewById(R.id.et_input)).setText("左边的油浸更少");
		editor.findViewById(R.id.tv_fabu).performClick();
		Intent fabuIntent = shadowOf(editor).getNextStartedActivity();
		assertEquals(TopicFabuActivity_.class.getName(), fabuIntent.getComponent().getClassName());

		// The editor's intent carries the title, which the next assertion shows arriving in
		// et_title.
		TopicFabuActivity_ fabu = Robolectric.buildActivity(TopicFabuActivity_.class, fabuIntent).setup().get();
		assertEquals("两颗祖母绿对比", ((EditText) fabu.findViewById(R.id.et_title)).getText().toString());
		HomeLinksTest.assertShown(fabu.findViewById(R.id.btn_cancel), fabu.findViewById(R.id.btn_send),
				fabu.findViewById(R.id.iv_send_img), fabu.findViewById(R.id.tv_blueprint), fabu.findViewById(R.id.tv_call));
		fabu.findViewById(R.id.btn_send).performClick();
		Backend.await(() -> topic("两颗祖母绿对比") != null);
		JsonObject created = topic("两颗祖母绿对比");
		// The try/finally removes the created topic even when an assertion fails, so later tests
		// do not find it at the top of the feed.
		try {
			assertEquals("12", created.get("category_id").getAsString());
			assertEquals("左边的油浸更少", created.get("content").getAsString());

			// Opening the circle again lists the new topic first.
			TopicSpecialActivity_ again = Robolectric.buildActivity(TopicSpecialActivity_.class,
					new Intent().putExtra("title", "祖母绿")).setup().get();
			ListView topics = CircleTest.list(again, R.id.listView);
			// The list loads asynchronously, so this waits until the adapter holds more than one
			// row past the header views.
			Backend.await(() -> topics.getAdapter().getCount() > topics.getHeaderViewsCount() + 1);
			// The row at index getHeaderViewsCount is the first one after the headers, where the
			// newest topic should be.
			View first = topics.getAdapter().getView(topics.getHeaderViewsCount(), null, topics);
			assertEquals("两颗祖母绿对比", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
		} finally {
			Backend.start().list("topics").remove(created);
		}
	}

	@Test
	public void theBlueprintsOwnPublishCreatesATopicWithEveryPhoto() throws Exception {
		Backend.login("600");
		AppGlobal.getInstance().setCategory_id("12");
		String[] photos = new String[2];
		for (int i = 0; i < 2; i++) {
			File photo = File.createTempFile("blueprint", ".png");
			Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 9, (byte) i});
			photos[i] = photo.getAbsolutePath();
		}
		BlueprintActivity_ editor = Robolectric.buildActivity(BlueprintActivity_.class,
				new Intent(RuntimeEnvironment.getApplication(), BlueprintActivity_.class).putExtra("image", photos)).setup().get();
		((EditText) editor.findViewById(R.id.et_title)).setText("蓝图直接发的帖");
		// The tv_call button publishes directly, without passing through TopicFabuActivity_.
		editor.findViewById(R.id.tv_call).performClick();
		Backend.await(() -> topic("蓝图直接发的帖") != null && editor.isFinishing());
		JsonObject created = topic("蓝图直接发的帖");
		// The topic is removed before the assertions, so a failing assertion cannot leave it in
		// the list.
		Backend.start().list("topics").remove(created);
		assertEquals("12", created.get("category_id").getAsString());
		// Every photo passed in the "image" extra shows up in the topic's images array, two here.
		assertEquals(2, created.getAsJsonArray("images").size());
	}

	/**
	 * Scans the backend's "topics" list in order and returns the first record whose title equals
	 * the given one, or null when none does; each test uses its own title, so the match is
	 * unambiguous.
	 */
	private static JsonObject topic(String title) {
		for (JsonElement e : Backend.start().list("topics")) {
			if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}
