package cn.jpush.android.api;

import java.util.Set;

/**
 * Plain stand-in for the JPush Android SDK's alias/tag callback (JPush is not served by any Maven
 * registry). The stand-in {@link JPushInterface#setAlias} calls it once with code 0.
 */
public interface TagAliasCallback {
	/** {@code code} is 0 on success; {@code tags} may be null. */
	void gotResult(int code, String alias, Set<String> tags);
}
