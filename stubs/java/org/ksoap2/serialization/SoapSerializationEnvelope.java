// Stand-in for ksoap2's SoapSerializationEnvelope: only the members this app calls. Not the original library.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a {@link SoapObject} body the way netFORUM xWeb (.NET) expects it:
 * the body object is an element in its namespace (declared as the default
 * namespace), every property is a child element in that same namespace whose
 * text is the value, and nested SoapObjects are written recursively, all in
 * the order they were added. No xsi:type attributes are written.
 * A null value gives an empty element.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Kept for the callers; this stand-in always writes the .NET style described above. */
    public boolean dotNet;

    /** Kept for the callers; this stand-in never writes type attributes. */
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof SoapObject) {
            writeObject(writer, (SoapObject) bodyOut, null);
        } else {
            super.writeBody(writer);
        }
    }

    /**
     * Writes {@code object} as an element named {@code elementName} (or its own
     * name when null) in the object's namespace, then its children.
     */
    private void writeObject(XmlSerializer writer, SoapObject object, String elementName) throws IOException {
        String ns = nonNull(object.getNamespace());
        String name = elementName != null ? elementName : object.getName();
        if (!ns.equals(writer.getNamespace())) {
            // Make the object's namespace the default one, so children need no prefix.
            writer.setPrefix("", ns);
        }
        writer.startTag(ns, name);
        for (SoapObject.Child child : object.children()) {
            if (child.value instanceof SoapObject) {
                writeObject(writer, (SoapObject) child.value, child.name);
            } else {
                writer.startTag(ns, child.name);
                // A null value gives an empty element here; ksoap2 instead marks a null property
                // with an xsi nil attribute set to true.
                if (child.value != null) {
                    writer.text(String.valueOf(child.value));
                }
                writer.endTag(ns, child.name);
            }
        }
        writer.endTag(ns, name);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
