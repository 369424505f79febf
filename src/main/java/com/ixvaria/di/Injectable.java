package com.ixvaria.di;

/**
 * Marks a fragment whose @Inject fields are filled when it is attached.
 */
public interface Injectable {
}
