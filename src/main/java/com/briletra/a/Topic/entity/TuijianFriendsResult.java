package com.briletra.a.Topic.entity;

/**
 * Answer of /users/tuijian_friends: the users recommended to follow, in UsersResult's shape.
 */
public class TuijianFriendsResult extends UsersResult {
}
