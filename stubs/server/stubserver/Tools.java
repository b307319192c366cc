package stubserver;

/** Tools jobs: ring size, counters page, virtual try-on, certificate checks. */
final class Tools {

	static void register(Backend b) {
	}
}
