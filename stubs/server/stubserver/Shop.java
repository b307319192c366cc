package stubserver;

/** Shop jobs: goods and brands lists, brand page, goods detail, comments with photos. */
final class Shop {

	static void register(Backend b) {
	}
}
