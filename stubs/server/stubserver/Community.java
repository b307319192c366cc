package stubserver;

/** Community jobs: circles, topic detail, comments and replies, publishing, search, mentions, sharing. */
final class Community {

	static void register(Backend b) {
	}
}
