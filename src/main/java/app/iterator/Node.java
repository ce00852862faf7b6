/*
 * Pairs a request handler with an int priority as a value object whose equality, hash and text
 * form use both fields.
 */
package app.iterator;

import app.callback4.RequestHandler;

import app.ui.helpers.UiHelpersKt;

public final class Node {
    public final RequestHandler data;
    public final int priority;

    public Node(RequestHandler data, int priority) {
        this.data = data;
        this.priority = priority;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Node)) {
                return false;
            }
            Node node = (Node) other;
            // Handlers are compared with their own equals, so separate nodes with equal handlers
            // and equal priorities match.
            if (!this.data.equals(node.data) || this.priority != node.priority) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Multiplies the data hash by 31 and adds the priority; a data hash of 2 with priority 5
        // gives 67.
        return Integer.hashCode(this.priority) + (this.data.hashCode() * 31);
    }

    public final String toString() {
        return UiHelpersKt.appendStringAndInt(new StringBuilder("Node(data=").append(this.data).append(", priority="), ")", this.priority);
    }
}
