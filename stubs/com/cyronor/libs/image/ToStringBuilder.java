// Stand-in for the futures library's toString helper: "Name{value, ...}" over a chain of holders.
package com.cyronor.libs.image;

import com.cyronor.libs.adwebview.MultiTypeHolder;

public final class ToStringBuilder {
    private final String name;
    private final MultiTypeHolder head = new MultiTypeHolder(22);
    /** The last holder; each holder keeps its value in first and the next holder in second. */
    public Object tail = head;

    public ToStringBuilder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        String separator = "";
        for (MultiTypeHolder h = (MultiTypeHolder) head.second; h != null; h = (MultiTypeHolder) h.second) {
            sb.append(separator).append(h.first);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
