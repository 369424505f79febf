package com.ixvaria.data.local.entity;

/**
 * A live stream; StreamAdapter binds its rows as Media.
 */
public class Stream extends Media {
}
