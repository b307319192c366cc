/*
 * Checks that Json4Buy5Object.fromJson fills a result class from a full answer, including a nested
 * list and user object, and that broken or empty input gives null.
 */
package com.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.TopicsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app reads every server answer through Json4Buy5Object into its result classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class Json4Buy5ObjectTest {

	@Test
	public void parsesATopicsAnswerIntoItsResultClass() {
		TopicsResult result = (TopicsResult) Json4Buy5Object.fromJson(
				"{\"status\":0,\"page\":2,\"topics\":[{\"topic_id\":\"7\",\"content\":\"红宝石\","
						+ "\"comments_count\":3,\"user\":{\"nickname\":\"ann\"}}]}", TopicsResult.class);

		assertEquals(0, result.getStatus());
		assertEquals(2, result.getPage());
		assertEquals("红宝石", result.getTopics().get(0).getContent());
		// ver is absent from the JSON; the test expects it to read as an empty string, not null.
		assertEquals("", result.getVer());
	}

	@Test
	public void malformedOrEmptyAnswersGiveNull() {
		// A truncated document and an empty string both come back as null rather than throwing.
		assertNull(Json4Buy5Object.fromJson("{\"status\":", Buy5Result.class));
		assertNull(Json4Buy5Object.fromJson("", Buy5Result.class));
	}
}
