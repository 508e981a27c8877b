// Stand-in for the RongCloud IM library's MessageContent (io.rong.imlib.model): the base type of every
// message body. getSummary() is what the stand-in's conversation list and message rows show.
package io.rong.imlib.model;

public abstract class MessageContent {

    /** One-line text shown for this content in lists. */
    public abstract String getSummary();
}
