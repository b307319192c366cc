package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.briletra.Backend;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Job 10: a topic written with a picked cover photo is uploaded and created in the circle that was open. */
@RunWith(RobolectricTestRunner.class)
public class TopicFabuTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@Test
	public void aTopicWithACoverIsCreatedInTheOpenCircle() throws Exception {
		Backend.login("600");
		// The circle's item click records the circle the user is in (TopicHomeItemClickListener).
		AppGlobal.getInstance().setCategory_id("12");
		File cover = File.createTempFile("cover", ".png");
		Files.write(cover.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 7, 7, 7});
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicFabuActivity_.class)
				.putExtra("all_path", new String[] {cover.getAbsolutePath()});
		TopicFabuActivity_ fabu = Robolectric.buildActivity(TopicFabuActivity_.class, intent).setup().get();

		((EditText) fabu.findViewById(R.id.et_title)).setText("新收的蓝宝石");
		((EditText) fabu.findViewById(R.id.et_input)).setText("皇家蓝，无烧");
		fabu.findViewById(R.id.btn_send).performClick();
		Backend.await(() -> topic("新收的蓝宝石") != null);
		JsonObject created = topic("新收的蓝宝石");
		assertEquals("12", created.get("category_id").getAsString());
		assertEquals("600", created.get("user_id").getAsString());
		assertTrue(created.get("cover").getAsString().startsWith("http://cdn.example/"));
		// The feed of other tests lists the newest topic first: take this one away again.
		Backend.start().list("topics").remove(created);
	}

	private static JsonObject topic(String title) {
		for (JsonElement e : Backend.start().list("topics")) {
			if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}
