package stubserver;

/** Push messages and customer-service chat. */
final class Messages {

	static void register(Backend b) {
	}
}
