// Stand-in for ksoap2's SoapObject: only the members this app calls. Not the original library.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A named element in a namespace, with an ordered list of children: simple
 * properties (name and value) and nested SoapObjects.
 */
public class SoapObject {

    /** One child, in the order it was added: either a named value or a nested SoapObject. */
    static final class Child {
        final String name;      // null for a nested SoapObject added with addSoapObject
        final Object value;

        Child(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    private final String namespace;
    private final String name;
    private final List<Child> children = new ArrayList<Child>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    /** Adds a child element {@code name} whose text is {@code value} (a SoapObject value is written as nested elements). */
    public SoapObject addProperty(String name, Object value) {
        children.add(new Child(name, value));
        return this;
    }

    /** Adds a nested element written under its own name. */
    public SoapObject addSoapObject(SoapObject soapObject) {
        children.add(new Child(null, soapObject));
        return this;
    }

    List<Child> children() {
        return children;
    }

    /** A readable form for logs: {@code Name{prop=value; Nested{...}; }}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append('{');
        for (Child child : children) {
            if (child.name != null) {
                sb.append(child.name).append('=');
            }
            sb.append(child.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
