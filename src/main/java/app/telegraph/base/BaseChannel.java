/*
 * Abstract channel base whose only constructor passes 0 to AbstractChannel.
 */
package app.telegraph.base;

import channel.AbstractChannel;

public abstract class BaseChannel extends AbstractChannel {
    public BaseChannel() {
        super(0);
    }
}
