/*
 * Holds a mutable text and count with a mode fixed at construction. Both setters assign the same
 * way whatever the mode, and the no-argument constructor sets mode and count to 0.
 */
package com.cyronor.libs.sharing;

public final class ValueHolder {
    public String text;
    public final int mode;
    public int count;

    public ValueHolder(int mode) { this.mode = mode; }

    public ValueHolder() {
        this.mode = 0;
        this.count = 0;
    }

    public void setCountValue(int count) {
        switch (mode) {
            case 1:
                this.count = count;
                break;
            default:
                this.count = count;
                break;
        }
    }

    public void setTextValue(String string) {
        switch (mode) {
            case 1:
                this.text = string;
                break;
            default:
                this.text = string;
                break;
        }
    }
}
