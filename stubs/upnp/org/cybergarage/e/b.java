/*
 * Stands in for the outside UPnP library's XML node (org.cybergarage.e.b), as reached through
 * org.cybergarage.d.f_2.b(): one element of a device description. Members called only.
 */
package org.cybergarage.e;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class b {
	private final Element element;

	public b(Element element) {
		this.element = element;
	}

	/** Text of the first child element named name (prefix included, e.g. "av:X_ipRemoteReady"); "" when absent. */
	public final String g(String name) {
		if (this.element == null) {
			return "";
		}
		for (Node child = this.element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
				return child.getTextContent().trim();
			}
		}
		return "";
	}
}
