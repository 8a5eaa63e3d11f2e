package com.eatthepath.otp;

import java.security.NoSuchAlgorithmException;

/**
 * An unchecked wrapper for {@link NoSuchAlgorithmException}.
 */
public class UncheckedNoSuchAlgorithmException extends RuntimeException {

    /**
     * Package-private, so only code in this package can wrap a NoSuchAlgorithmException; the cast
     * in getCause relies on that.
     */
    UncheckedNoSuchAlgorithmException(final NoSuchAlgorithmException cause) {
        super(cause);
    }
    
    /**
     * Returns the wrapped exception.
     * 
     * @return the wrapped exception
     */
    @Override
    public NoSuchAlgorithmException getCause() {
        // The cast cannot fail, since the only constructor stores a NoSuchAlgorithmException as
        // the cause.
        return (NoSuchAlgorithmException) super.getCause();
    }
}
