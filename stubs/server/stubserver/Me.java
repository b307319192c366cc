package stubserver;

/** "Me" jobs: profiles, profile editing, messages, friends, brands, likes, votes, try-on records. */
final class Me {

	static void register(Backend b) {
	}
}
