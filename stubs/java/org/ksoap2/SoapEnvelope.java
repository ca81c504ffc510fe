// Stand-in for ksoap2's SoapEnvelope: only the members this app calls. Not the original library.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlSerializer;

/**
 * A SOAP 1.1 request envelope: header elements plus one body object.
 * The app fills {@link #headerOut} and {@link #bodyOut}; the transport
 * (SoapOperation) turns it into text with {@link #write(XmlSerializer)}.
 */
public class SoapEnvelope {

    /** SOAP 1.1, the only version the app asks for. */
    public static final int VER11 = 110;

    /** Namespace of the SOAP 1.1 envelope elements. */
    private static final String ENV_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Header entries, written in order inside soap:Header; may be null. */
    public Element[] headerOut;

    /** The body content, written inside soap:Body; may be null. */
    public Object bodyOut;

    /** The app only asks for VER11; this stand-in always writes SOAP 1.1. */
    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * Writes soap:Envelope with a soap:Header (only when there are header
     * elements) and a soap:Body. Does not start or end the document; flushes
     * the serializer at the end.
     */
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("soap", ENV_NAMESPACE);
        writer.startTag(ENV_NAMESPACE, "Envelope");
        if (hasHeaders()) {
            writer.startTag(ENV_NAMESPACE, "Header");
            for (Element header : headerOut) {
                if (header != null) {
                    header.write(writer);
                }
            }
            writer.endTag(ENV_NAMESPACE, "Header");
        }
        writer.startTag(ENV_NAMESPACE, "Body");
        writeBody(writer);
        writer.endTag(ENV_NAMESPACE, "Body");
        writer.endTag(ENV_NAMESPACE, "Envelope");
        writer.flush();
    }

    /** Writes the content of soap:Body; subclasses know how to serialize {@link #bodyOut}. */
    protected void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof Element) {
            ((Element) bodyOut).write(writer);
        } else if (bodyOut != null) {
            writer.text(String.valueOf(bodyOut));
        }
    }

    private boolean hasHeaders() {
        if (headerOut == null) {
            return false;
        }
        for (Element header : headerOut) {
            if (header != null) {
                return true;
            }
        }
        return false;
    }
}
