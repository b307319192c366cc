package stubserver;

/** Account jobs: register, reset and change the password, bind a mobile, third-party login. */
final class Accounts {

	static void register(Backend b) {
	}
}
