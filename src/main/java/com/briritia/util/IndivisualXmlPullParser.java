/*
 * Turns XML reply strings into the app's model objects, with one public entry method per reply
 * shape: LMR membership wizard, local organisations with employers, member profiles, organisation
 * search rows, work-location and type lookups, countries with states, events, registration types,
 * an event flag, price keys and two login replies. Each entry method builds a namespace-aware
 * XmlPullParser over the string and scans events until its root tag appears at any depth. It then
 * hands the parser to private readers that each descend one element level. Every reader starts on
 * its element's START_TAG and dispatches child start tags by local name: readTag for text leaves,
 * a deeper reader for containers, skip for anything else. It returns positioned on its own
 * END_TAG, so the caller's loop resumes at the next sibling. The parser is the only state passed
 * around; the class keeps no per-parse fields.
 */
package com.briritia.util;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The only field is the constant ns, and it is null. Passing null as the namespace to require()
 * makes every check compare just the event type and the local name. One instance can therefore
 * parse replies one after another without leftover state. Tag names throughout are compared with
 * String.equals, so the case must match the reply exactly.
 */
public class IndivisualXmlPullParser {

    // We don't use namespaces
    private static final String ns = null;

    //======================================LMR Membership Wizard XML Parsing=========================================================================================

    public EditLMRMembershipModel newLMRMembershipParser(String message_one) throws XmlPullParserException, IOException {

        // Scans for the first LMRMembershipwizard start tag at any depth and returns what
        // readLMRMembershipWizard builds from it. Tags seen before it are only printed to standard
        // output. If the document ends without that tag, a new empty model is returned rather than
        // null, so callers get an object that holds only the model's defaults.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        // With namespace processing on, getName() returns the local part of a prefixed tag. That
        // local part is what every equals check in this class compares against.
        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        // The whole reply is already in memory, and StringReader feeds it to the parser. setInput
        // resets the parser to START_DOCUMENT, so getEventType below starts from the beginning of
        // this string.
        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        // The early return on the wanted tag means the rest of the document is never read.
        // END_DOCUMENT is reached only when the tag is absent, and then the fallback below runs.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {

                System.out.println("Start tag " + xpp.getName());

                // This is an exact, case-sensitive match on the local name. A tag spelled
                // LMRMembershipWizard would not match, and the scan would carry on past it.
                if (xpp.getName().equals("LMRMembershipwizard")) {

                    return readLMRMembershipWizard(xpp);
                }

            } else if (eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag " + xpp.getName());
            }
            eventType = xpp.next();
        }

        System.out.println("End document");

        return new EditLMRMembershipModel();
    }

    /**
     * Reads the outer LMRMembershipwizard element and passes each child of the same name to
     * readLMREntry, all with one shared model. Because every inner entry writes into that same
     * object, a field present in two entries ends up with the second entry's value, while fields
     * present only in the first survive. Children with other names are skipped. The model is
     * returned once the outer end tag is reached, even if no inner entry existed.
     */
    private EditLMRMembershipModel readLMRMembershipWizard(XmlPullParser xpp) throws XmlPullParserException, IOException {

        EditLMRMembershipModel editLMRMembershipModel = new EditLMRMembershipModel();

        // require throws XmlPullParserException unless the parser sits on a START_TAG named
        // LMRMembershipwizard. Because ns is null, the namespace is not compared.
        xpp.require(XmlPullParser.START_TAG, ns, "LMRMembershipwizard");

        // next() moves one event forward, and the loop stops at the first END_TAG it meets. That
        // END_TAG is this element's own closing tag, because every child START_TAG is consumed
        // through its matching end tag before next() runs again. Example: after <w>, the events of
        // <w><w>..</w> text <x/></w> are inner START (read), TEXT (ignored), x START (skipped to
        // its END), then the outer END, which ends the loop.
        while (xpp.next() != XmlPullParser.END_TAG) {

            // Text and whitespace between child elements are ignored; only element starts are
            // dispatched.
            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("LMRMembershipwizard")) {

                readLMREntry(xpp, editLMRMembershipModel);
            } else {

                // skip must be called while the parser is on the START_TAG. It leaves the parser
                // on the matching END_TAG, so the loop's next() continues with the following
                // sibling.
                skip(xpp);
            }
        }

        return editLMRMembershipModel;
    }

    /**
     * Copies each known child's text into the given model and returns that same object.
     * readLMRMembershipWizard discards the return value, because it already holds the reference.
     * Child order does not matter, and a missing child leaves its field untouched. readTag yields
     * an empty string rather than null for an empty element, so the toUpperCase calls below cannot
     * meet null.
     */
    private EditLMRMembershipModel readLMREntry(XmlPullParser xpp, EditLMRMembershipModel editLMRMembershipModel) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "LMRMembershipwizard");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ixo_key")) {

                // The ixo_key and work-location fields are stored exactly as sent, unlike the
                // names and organisation keys further down.
                editLMRMembershipModel.setIxoKey(readTag(xpp, "ixo_key"));
            } else if (name.equals("ixo_work_location_ixo_key_ext")) {

                editLMRMembershipModel.setIxo_work_location_ixo_key_ext(readTag(xpp, "ixo_work_location_ixo_key_ext"));
            } else if (name.equals("ixo_primary_work_location_flag_ext")) {

                editLMRMembershipModel.setIxo_primary_work_location_flag_ext(readTag(xpp, "ixo_primary_work_location_flag_ext"));
            } else if (name.equals("cstkey")) {

                editLMRMembershipModel.setCstKey(readTag(xpp, "cstkey"));
            } else if (name.equals("FirstName")) {

                // Uppercased with the default locale, so "smith" becomes "SMITH". Only FirstName,
                // LastName, LocalOrgcstKey, CCACategory, WLOrgcstKey and EMPOrgcstKey are
                // uppercased; the three organisation names keep their case.
                editLMRMembershipModel.setFirstName(readTag(xpp, "FirstName").toUpperCase());
            } else if (name.equals("LastName")) {

                editLMRMembershipModel.setLastName(readTag(xpp, "LastName").toUpperCase());
            } else if (name.equals("LocalOrgcstKey")) {

                editLMRMembershipModel.setLocalOrgcstKey(readTag(xpp, "LocalOrgcstKey").toUpperCase());
            } else if (name.equals("CCACategory")) {

                editLMRMembershipModel.setCcaCategory(readTag(xpp, "CCACategory").toUpperCase());
            } else if (name.equals("WLOrgcstKey")) {

                editLMRMembershipModel.setWLOrgcstKey(readTag(xpp, "WLOrgcstKey").toUpperCase());
            } else if (name.equals("EMPOrgcstKey")) {

                editLMRMembershipModel.setEMPOrgcstKey(readTag(xpp, "EMPOrgcstKey").toUpperCase());
            } else if (name.equals("LOCALOrgName")) {

                // The organisation names and the type, role, date and LDCM/FDCM/LDPM/FDNM fields
                // are stored as raw text. No date or number parsing happens, so odd formats cannot
                // fail the parse here.
                editLMRMembershipModel.setLOCALOrgName(readTag(xpp, "LOCALOrgName"));
            } else if (name.equals("WLOrgName")) {

                editLMRMembershipModel.setWLOrgName(readTag(xpp, "WLOrgName"));
            } else if (name.equals("EMPLOYEROrgName")) {

                editLMRMembershipModel.setEMPLOYEROrgName(readTag(xpp, "EMPLOYEROrgName"));
            } else if (name.equals("OrganizationType")) {

                editLMRMembershipModel.setOrganizationType(readTag(xpp, "OrganizationType"));
            } else if (name.equals("Role")) {

                editLMRMembershipModel.setRole(readTag(xpp, "Role"));
            } else if (name.equals("StartDate")) {

                editLMRMembershipModel.setStartDate(readTag(xpp, "StartDate"));
            } else if (name.equals("LDCM")) {

                editLMRMembershipModel.setLDCM(readTag(xpp, "LDCM"));
            } else if (name.equals("FDCM")) {

                editLMRMembershipModel.setFDCM(readTag(xpp, "FDCM"));
            } else if (name.equals("LDPM")) {

                editLMRMembershipModel.setLDPM(readTag(xpp, "LDPM"));
            } else if (name.equals("FDNM")) {

                editLMRMembershipModel.setFDNM(readTag(xpp, "FDNM"));
            } else if (name.equals("PhonesWizard")) {

                // PhonesWizard, AddressesWizard and EmailsWizard are containers. Their readers
                // already store into the model as they go, and the object they return is the same
                // instance, which is set again here.
                editLMRMembershipModel.setLmrPhoneValues(readLMRPhone(xpp, editLMRMembershipModel));
            } else if (name.equals("AddressesWizard")) {

                editLMRMembershipModel.setLmrAddressValues(readLMRAddress(xpp, editLMRMembershipModel));
            } else if (name.equals("EmailsWizard")) {

                editLMRMembershipModel.setLmrEmailValues(readLMREmail(xpp, editLMRMembershipModel));
            } else if (name.equals("CTAABCOPTOUTSKEY")) {

                // The opt-out container yields one key string: the prc_key of its last
                // CTAABCOPTOUTKEY child, or null if it has none. That result overwrites any
                // earlier prc_key on the model.
                editLMRMembershipModel.setPrc_key(readPotOut(xpp, editLMRMembershipModel));
            } else {

                skip(xpp);
            }
        }

        return editLMRMembershipModel;
    }

    /**
     * Walks a CTAABCOPTOUTSKEY element and returns the key found in its CTAABCOPTOUTKEY children.
     * With three such children, the result is the third child's key. A child without a prc_key
     * returns null, so if that child comes last it resets the result to null.
     */
    private String readPotOut(XmlPullParser xpp, EditLMRMembershipModel editLMRMembershipModel) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CTAABCOPTOUTSKEY");

        String prcKey = null;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CTAABCOPTOUTKEY")) {

                // Each matching child overwrites prcKey, so only the last child's value is
                // returned.
                prcKey = readEntryOptOut(xpp);
            } else {

                skip(xpp);
            }
        }

        return prcKey;
    }

    /**
     * Returns the text of the prc_key child of one CTAABCOPTOUTKEY element, or null when that
     * child is absent. An empty <prc_key/> gives an empty string rather than null, so callers can
     * tell "missing" from "blank".
     */
    private String readEntryOptOut(XmlPullParser xpp) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CTAABCOPTOUTKEY");

        String prcKey = null;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("prc_key")) {

                prcKey = readTag(xpp, "prc_key");
            } else {

                skip(xpp);
            }
        }

        return prcKey;
    }

    /**
     * Builds one LMRPhoneValues and lets every PhoneWizard child fill it. Because the same object
     * is reused, a second PhoneWizard overwrites the first one's fields rather than adding an
     * entry; fields the second lacks keep the first entry's values. The model's phone values are
     * set after each entry, and the object is returned for the caller to set once more.
     */
    private EditLMRMembershipModel.LMRPhoneValues readLMRPhone(XmlPullParser xpp, EditLMRMembershipModel editLMRMembershipModel) throws XmlPullParserException, IOException {

        // The editLMRMembershipModel.new syntax is required because LMRPhoneValues is an inner
        // class of the model. The new object is bound to this model instance.
        EditLMRMembershipModel.LMRPhoneValues lmrPhoneValues = editLMRMembershipModel.new LMRPhoneValues();

        xpp.require(XmlPullParser.START_TAG, ns, "PhonesWizard");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("PhoneWizard")) {

                editLMRMembershipModel.setLmrPhoneValues(readEntryLMRPhone(xpp, lmrPhoneValues));
            } else {

                skip(xpp);
            }
        }

        return lmrPhoneValues;
    }

    /**
     * Fills the passed-in LMRPhoneValues from one PhoneWizard element and returns that same
     * object. Children not listed below are skipped with their whole subtree.
     */
    private EditLMRMembershipModel.LMRPhoneValues readEntryLMRPhone(XmlPullParser xpp, EditLMRMembershipModel.LMRPhoneValues lmrPhoneValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "PhoneWizard");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cph_key")) {

                lmrPhoneValues.setCph_key(readTag(xpp, "cph_key"));
            } else if (name.equals("cph_pht_key")) {

                lmrPhoneValues.setCph_pht_key(readTag(xpp, "cph_pht_key"));
            } else if (name.equals("phn_key")) {

                lmrPhoneValues.setPhn_key(readTag(xpp, "phn_key"));
            } else if (name.equals("PrimaryFlag")) {

                // PrimaryFlag is parsed as an int, so "1" gives 1. An empty element yields "" and
                // Integer.parseInt throws NumberFormatException, which is unchecked and ends the
                // whole parse.
                lmrPhoneValues.setPhonePrimaryFlag(Integer.parseInt(readTag(xpp, "PrimaryFlag")));
            } else if (name.equals("PhoneNumber")) {

                lmrPhoneValues.setPhoneNumber(readTag(xpp, "PhoneNumber"));
            } else if (name.equals("phn_number")) {

                lmrPhoneValues.setPhone(readTag(xpp, "phn_number"));
            } else if (name.equals("Type")) {

                lmrPhoneValues.setType(readTag(xpp, "Type"));
            } else {

                skip(xpp);
            }
        }

        return lmrPhoneValues;
    }

    /**
     * Uses the same single-object scheme as readLMRPhone for AddressWizard children. One
     * LMRAddressValues collects every entry, with later entries overwriting earlier fields.
     */
    private EditLMRMembershipModel.LMRAddressValues readLMRAddress(XmlPullParser xpp, EditLMRMembershipModel editLMRMembershipModel) throws XmlPullParserException, IOException {

        EditLMRMembershipModel.LMRAddressValues lmrAddressValues = editLMRMembershipModel.new LMRAddressValues();

        xpp.require(XmlPullParser.START_TAG, ns, "AddressesWizard");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("AddressWizard")) {

                editLMRMembershipModel.setLmrAddressValues(readEntryLMRAddress(xpp, lmrAddressValues));
            } else {

                skip(xpp);
            }
        }

        return lmrAddressValues;
    }

    /**
     * Maps one AddressWizard's children onto the address object. Type is stored through
     * setAddress_type, and PrimaryFlag is the only field converted to a number.
     */
    private EditLMRMembershipModel.LMRAddressValues readEntryLMRAddress(XmlPullParser xpp, EditLMRMembershipModel.LMRAddressValues lmrAddressValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "AddressWizard");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cxa_key")) {

                lmrAddressValues.setCxa_key(readTag(xpp, "cxa_key"));
            } else if (name.equals("cxa_adt_key")) {

                lmrAddressValues.setCxa_adt_key(readTag(xpp, "cxa_adt_key"));
            } else if (name.equals("adr_key")) {

                lmrAddressValues.setAdr_key(readTag(xpp, "adr_key"));
            } else if (name.equals("Type")) {

                lmrAddressValues.setAddress_type(readTag(xpp, "Type"));
            } else if (name.equals("Address1")) {

                lmrAddressValues.setAddress1(readTag(xpp, "Address1"));
            } else if (name.equals("Address2")) {

                lmrAddressValues.setAddress2(readTag(xpp, "Address2"));
            } else if (name.equals("AddressCity")) {

                lmrAddressValues.setAddressCity(readTag(xpp, "AddressCity"));
            } else if (name.equals("AddressState")) {

                lmrAddressValues.setAddressState(readTag(xpp, "AddressState"));
            } else if (name.equals("AddressCountry")) {

                lmrAddressValues.setAddressCountry(readTag(xpp, "AddressCountry"));
            } else if (name.equals("AddressZip")) {

                lmrAddressValues.setAddressZip(readTag(xpp, "AddressZip"));
            } else if (name.equals("CSZ")) {

                lmrAddressValues.setCsz(readTag(xpp, "CSZ"));
            } else if (name.equals("PrimaryFlag")) {

                // An empty or non-numeric PrimaryFlag throws NumberFormatException here. Address
                // fields read before it stay set, but the call fails.
                lmrAddressValues.setAddress_primaryFlag(Integer.parseInt(readTag(xpp, "PrimaryFlag")));
            } else {

                skip(xpp);
            }
        }

        return lmrAddressValues;
    }

    /**
     * Works like readLMRPhone for EmailsWizard: every EmailWizard child writes into one shared
     * LMREmailValues.
     */
    private EditLMRMembershipModel.LMREmailValues readLMREmail(XmlPullParser xpp, EditLMRMembershipModel editLMRMembershipModel) throws XmlPullParserException, IOException {

        EditLMRMembershipModel.LMREmailValues lmrEmailValues = editLMRMembershipModel.new LMREmailValues();

        xpp.require(XmlPullParser.START_TAG, ns, "EmailsWizard");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("EmailWizard")) {

                editLMRMembershipModel.setLmrEmailValues(readEntryLMREmail(xpp, lmrEmailValues));
            } else {

                skip(xpp);
            }
        }

        return lmrEmailValues;
    }

    /**
     * Reads eml_key, Type, EmailAddress and PrimaryFlag from one EmailWizard. EmailAddress is
     * stored through setEmail, and Type through setEmail_type.
     */
    private EditLMRMembershipModel.LMREmailValues readEntryLMREmail(XmlPullParser xpp, EditLMRMembershipModel.LMREmailValues lmrEmailValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "EmailWizard");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("eml_key")) {

                lmrEmailValues.setEml_key(readTag(xpp, "eml_key"));
            } else if (name.equals("Type")) {

                lmrEmailValues.setEmail_type(readTag(xpp, "Type"));
            } else if (name.equals("EmailAddress")) {

                lmrEmailValues.setEmail(readTag(xpp, "EmailAddress"));
            } else if (name.equals("PrimaryFlag")) {

                // Like the phone and address flags, this one must hold an integer string; "0"
                // parses to 0, while "" throws.
                lmrEmailValues.setEmailPrimaryFlag(Integer.parseInt(readTag(xpp, "PrimaryFlag")));
            } else {

                skip(xpp);
            }
        }

        return lmrEmailValues;
    }

    //============================================AddLocalMembershipModel======================================================================================

    public ArrayList<LocalOrganizationModel> parseLocalEmployer(String message_one) throws
            XmlPullParserException, IOException {

        // Finds the first LocalOrganizations start tag and returns its list of LocalOrganization
        // entries. If the tag never appears it returns null, not an empty list, so callers must
        // check for null before iterating. The START_DOCUMENT and END_TAG branches only print
        // trace output.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        // xpp.END_DOCUMENT reads the interface constant through the instance; it is the same value
        // as XmlPullParser.END_DOCUMENT.
        while (eventType != xpp.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {

                System.out.println("Start document");

            } else if (eventType == XmlPullParser.START_TAG) {

                System.out.println("Start tag " + xpp.getName());

                if (xpp.getName().equals("LocalOrganizations")) {

                    return localXMLResult(xpp);

                }

            } else if (eventType == XmlPullParser.END_TAG) {

                System.out.println("End tag " + xpp.getName());
            }

            eventType = xpp.next();
        }

        System.out.println("End document");

        return null;
    }

    /**
     * Collects one LocalOrganizationModel per LocalOrganization child, in document order. A
     * LocalOrganizations element with no such children yields an empty list.
     */
    private ArrayList<LocalOrganizationModel> localXMLResult(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<LocalOrganizationModel> localOrganizationModelArrayList = new ArrayList<LocalOrganizationModel>();

        xpp.require(XmlPullParser.START_TAG, ns, "LocalOrganizations");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("LocalOrganization")) {

                // readEntryLocalOrg consumes the whole child, including any nested
                // EmployerOrganizations block, before the loop advances.
                localOrganizationModelArrayList.add(readEntryLocalOrg(xpp));
            } else {

                skip(xpp);
            }
        }

        return localOrganizationModelArrayList;
    }

    /**
     * Reads a LocalOrganization element and collects any LocalOrganization children nested inside
     * it, each read by readEntryLocalOrg; other children are skipped. The list is empty when the
     * element has no such nested children.
     */
    private ArrayList<LocalOrganizationModel> readLocalOrg(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<LocalOrganizationModel> localOrganizationModelArrayList = new ArrayList<LocalOrganizationModel>();

        xpp.require(XmlPullParser.START_TAG, ns, "LocalOrganization");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("LocalOrganization")) {

                localOrganizationModelArrayList.add(readEntryLocalOrg(xpp));
            } else {

                skip(xpp);
            }
        }

        return localOrganizationModelArrayList;
    }

    /**
     * Fills a new LocalOrganizationModel from one LocalOrganization element. Names, keys and
     * NumberOfDeductions are stored as text. EmployerOrganizations is a nested list read by
     * readEmpOrg, and a second such block would replace the first list.
     */
    private LocalOrganizationModel readEntryLocalOrg(XmlPullParser xpp) throws XmlPullParserException, IOException {

        LocalOrganizationModel localOrganizationModels = new LocalOrganizationModel();

        xpp.require(XmlPullParser.START_TAG, ns, "LocalOrganization");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Local_name")) {

                localOrganizationModels.setLocalName(readTag(xpp, "Local_name"));
            } else if (name.equals("Local_org_cst_key")) {

                localOrganizationModels.setLocalOrgCstKey(readTag(xpp, "Local_org_cst_key"));
            } else if (name.equals("NumberOfDeductions")) {

                localOrganizationModels.setNoOfDeductios(readTag(xpp, "NumberOfDeductions"));
            } else if (name.equals("CCACategory")) {

                localOrganizationModels.setCcaCategory(readTag(xpp, "CCACategory"));
            } else if (name.equals("EmployerOrganizations")) {

                ArrayList<LocalOrganizationModel.EmployerOrganizations> employerOrganizations = readEmpOrg(xpp);

                localOrganizationModels.setEmployerOrgArrayList(employerOrganizations);
            } else {

                skip(xpp);
            }
        }

        return localOrganizationModels;
    }

    /**
     * Builds the employer list from EmployerOrganization children. An empty container gives an
     * empty list rather than null.
     */
    private ArrayList<LocalOrganizationModel.EmployerOrganizations> readEmpOrg(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<LocalOrganizationModel.EmployerOrganizations> arrayList = new ArrayList<LocalOrganizationModel.EmployerOrganizations>();

        xpp.require(XmlPullParser.START_TAG, ns, "EmployerOrganizations");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("EmployerOrganization")) {

                arrayList.add(readEmpOrgEntry(xpp));

            } else {

                skip(xpp);
            }
        }

        return  arrayList;
    }

    /**
     * Fills one employer entry with only employer_cst_key and employer_name; every other child is
     * skipped.
     */
    private LocalOrganizationModel.EmployerOrganizations readEmpOrgEntry(XmlPullParser xpp) throws XmlPullParserException, IOException {

        // EmployerOrganizations is an inner class, so it needs an enclosing
        // LocalOrganizationModel. A new one is created here just for that purpose. It is not the
        // organisation being parsed, and nothing else references it.
        LocalOrganizationModel localOrganizationModels = new LocalOrganizationModel();
        LocalOrganizationModel.EmployerOrganizations employerOrganizations = localOrganizationModels.new EmployerOrganizations();

        xpp.require(XmlPullParser.START_TAG, ns, "EmployerOrganization");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("employer_cst_key")) {

                employerOrganizations.setEmployerCstKey(readTag(xpp, "employer_cst_key"));
            } else if (name.equals("employer_name")) {

                employerOrganizations.setEmployerName(readTag(xpp, "employer_name"));
            }

            else{

                skip(xpp);
            }
        }

        return employerOrganizations;
    }

    //====================================================================================================================================================================================

    public ArrayList<MemberProfileValues> newPullParser(String message_one) throws
            XmlPullParserException, IOException {

        // Returns on the first start tag named individual anywhere in the reply, so any wrapper
        // elements around it are passed over without being interpreted. readEntry yields a
        // one-element list. When no individual tag exists, an empty list is returned. Only the
        // first individual is parsed, because the method returns before any later ones are
        // reached.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {

                System.out.println("Start tag " + xpp.getName());

                if (xpp.getName().equals("individual")) {


                    return readEntry(xpp);
                }

            } else if (eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag " + xpp.getName());
            }
            eventType = xpp.next();
        }

        System.out.println("End document");

        return new ArrayList<MemberProfileValues>();
    }

    /**
     * Finds XMLResult and returns its ResultRow entries as OrganisationValues, or an empty list
     * when XMLResult is absent. The result is built entirely by readOrgEntry.
     */
    public ArrayList<OrganisationValues> newOrgParser(String message_one) throws XmlPullParserException, IOException {

        ArrayList entries = new ArrayList();

        int eventType = 0;

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));
        eventType = xpp.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");
            } else if (eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag " + xpp.getName());
                // XMLResult is matched at any depth, so the reply may wrap it in other elements.
                if (xpp.getName().equals("XMLResult")) {

                    return readOrgEntry(xpp);

                }   // end if

            } else if (eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag " + xpp.getName());
            }

            eventType = xpp.next(); // gets next event

        }
        System.out.println("End document");

        return new ArrayList<OrganisationValues>();
    }

    /**
     * Creates one new OrganisationValues per ResultRow child, fills it with readOrg and appends it
     * in document order. The org variable is reassigned for each row, so no two list entries share
     * an object.
     */
    private ArrayList<OrganisationValues> readOrgEntry(XmlPullParser xpp) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "XMLResult");

        ArrayList<OrganisationValues> orgs = new ArrayList<OrganisationValues>();

        OrganisationValues org = null;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ResultRow")) {

                org = new OrganisationValues();

                orgs.add(readOrg(xpp,org));

            } else {

                skip(xpp);
            }
        }

        return orgs;
    }

    /**
     * Copies the ResultRow's children onto the given object and returns it. Every value stays a
     * string, including miles, kilometers, latitude and longitude. No number parsing happens, so a
     * blank or oddly formatted distance cannot fail the parse.
     */
    private OrganisationValues readOrg(XmlPullParser xpp,OrganisationValues orgFromXml) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "ResultRow");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cst_key")) {

                orgFromXml.setCstKey(readTag(xpp, "cst_key"));
            } else if (name.equals("Organization")) {

                orgFromXml.setOrganization(readTag(xpp, "Organization"));
            } else if (name.equals("PrimaryContact")) {

                orgFromXml.setPrimaryContact(readTag(xpp, "PrimaryContact"));
            } else if (name.equals("Address1")) {

                orgFromXml.setAddress1(readTag(xpp, "Address1"));
            }else if (name.equals("Address2")) {

                orgFromXml.setAddress2(readTag(xpp, "Address2"));
            }else if (name.equals("City")) {

                orgFromXml.setCity(readTag(xpp, "City"));
            }else if (name.equals("OrgState")) {

                orgFromXml.setOrgState(readTag(xpp, "OrgState"));
            }else if (name.equals("OrgPostCode")) {

                orgFromXml.setOrgPostCode(readTag(xpp, "OrgPostCode"));
            }else if (name.equals("Email")) {

                orgFromXml.setEmail(readTag(xpp, "Email"));
            }else if (name.equals("Phone")) {

                orgFromXml.setPhone(readTag(xpp, "Phone"));
            }else if (name.equals("MailingLabel")) {

                orgFromXml.setMailingLabel(readTag(xpp, "MailingLabel"));
            }else if (name.equals("orgtype")) {

                orgFromXml.setOrgType(readTag(xpp, "orgtype"));
            }else if (name.equals("Mode")) {

                orgFromXml.setMode(readTag(xpp, "Mode"));
            }else if (name.equals("Member")) {

                orgFromXml.setMember(readTag(xpp, "Member"));
            }else if (name.equals("MemberJoinDate")) {

                orgFromXml.setMemberJoinDate(readTag(xpp, "MemberJoinDate"));
            }else if (name.equals("MemberType")) {

                orgFromXml.setMemberType(readTag(xpp, "MemberType"));
            }else if (name.equals("miles")) {

                orgFromXml.setMiles(readTag(xpp, "miles"));
            }else if (name.equals("kilometers")) {

                orgFromXml.setKilometers(readTag(xpp, "kilometers"));
            }else if (name.equals("latitude")) {

                orgFromXml.setLatitude(readTag(xpp, "latitude"));
            }else if (name.equals("longitude")) {

                orgFromXml.setLongitude(readTag(xpp, "longitude"));
            }else {

                skip(xpp);
            }

        }

        return orgFromXml;
    }

/**
 * Requires the current tag's name to be "soap:Envelope" and passes each child named "soap:Body" on
 * to readExecuteMethodResult. It keeps the list from the last such child; other children are
 * skipped.
 */
private ArrayList<MemberProfileValues> readBody(XmlPullParser xpp) throws XmlPullParserException, IOException {

    ArrayList<MemberProfileValues> memberProfileValuesArrayList = new ArrayList<MemberProfileValues>();

    xpp.require(XmlPullParser.START_TAG, ns, "soap:Envelope");

    while (xpp.next() != XmlPullParser.END_TAG) {

        if (xpp.getEventType() != XmlPullParser.START_TAG) {

            continue;
        }

        String name = xpp.getName();

        if (name.equals("soap:Body")) {

            memberProfileValuesArrayList = readExecuteMethodResult(xpp);

            Log.e("Tag soap:Body", xpp.getText());
        }else{

            skip(xpp);
        }
    }

    return memberProfileValuesArrayList;
}

    /**
     * Walks a soap:Body element and passes each ExecuteMethodResponse child to
     * readExecuteMethodResult. It returns the list from the last such child, or an empty list if
     * there is none.
     */
    private ArrayList<MemberProfileValues> readExecuteMethodResponse(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues> memberProfileValuesArrayList = new ArrayList<MemberProfileValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "soap:Body");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }


            String name = xpp.getName();


            if (name.equals("ExecuteMethodResponse")) {

                memberProfileValuesArrayList = readExecuteMethodResult(xpp);

                Log.e("MethodResponse", xpp.getText());
            }else{

                skip(xpp);
            }

        }

        return memberProfileValuesArrayList;
    }

    /**
     * Within ExecuteMethodResponse, each ExecuteMethodResult child goes to readIndivisuals. Its
     * list replaces the previous one, so only the last child's result is returned.
     */
    private ArrayList<MemberProfileValues> readExecuteMethodResult(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues> memberProfileValuesArrayList = new ArrayList<MemberProfileValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "ExecuteMethodResponse");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ExecuteMethodResult")) {

                memberProfileValuesArrayList = readIndivisuals(xpp);

                Log.e("Tag ExecuteMethodResult", xpp.getText());
            }else{

                skip(xpp);
            }
        }

        return memberProfileValuesArrayList;
    }

    /**
     * Within ExecuteMethodResult, each individuals child goes to readIndivisual. The returned list
     * replaces the running result, and an element without such a child gives an empty list.
     */
    private ArrayList<MemberProfileValues> readIndivisuals(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues> memberProfileValuesArrayList = new ArrayList<MemberProfileValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "ExecuteMethodResult");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("individuals")) {

                memberProfileValuesArrayList = readIndivisual(xpp);

                Log.e("Tag INdividuals", xpp.getText());
            }else{

                skip(xpp);
            }
        }

        return memberProfileValuesArrayList;
    }

    /**
     * For each individual child, readEntry's one-element list replaces the previous result. The
     * returned list therefore holds at most one profile: that of the last individual in the
     * container.
     */
    private ArrayList<MemberProfileValues> readIndivisual(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues> memberProfileValuesArrayList = new ArrayList<MemberProfileValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "individuals");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("individual") ){

                memberProfileValuesArrayList = readEntry(xpp);

                Log.e("Tag INdividual",xpp.getText());

            }else{

                skip(xpp);
            }
        }

        return memberProfileValuesArrayList;
    }

    /**
     * Builds one MemberProfileValues from an individual element and wraps it in a new list of size
     * one. The list is never empty, even when the element has no children. Scalar children are
     * stored as text, and the names, party, ethnicity and gender are uppercased. Each container
     * child (Emails, Addresses, Phones and the rest) is handed to its own reader, which returns a
     * fresh list. If a container appears twice, the second list replaces the first.
     */
    private ArrayList<MemberProfileValues> readEntry(XmlPullParser xpp) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "individual");

        ArrayList<MemberProfileValues> memberProfileValuesArrayList = new ArrayList<MemberProfileValues>();

        MemberProfileValues memberProfileValues = new MemberProfileValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cst_key")) {

                // cst_key and ind_cst_key are kept exactly as sent, with no case change.
                memberProfileValues.setCst_key(readTag(xpp, "cst_key"));
            } else if (name.equals("ind_cst_key")) {

                memberProfileValues.setInd_cst_key(readTag(xpp, "ind_cst_key"));
            } else if (name.equals("FirstName")) {

                // toUpperCase uses the default locale, so "jo" becomes "JO"; under a Turkish
                // locale a lowercase i maps to a dotted capital instead.
                memberProfileValues.setFirstName(readTag(xpp, "FirstName").toUpperCase());
            }else if (name.equals("LastName")) {

                memberProfileValues.setLastName(readTag(xpp, "LastName").toUpperCase());
            }else if (name.equals("PoliticalParty")) {

                memberProfileValues.setPoliticalParty(readTag(xpp, "PoliticalParty").toUpperCase());
            }else if (name.equals("Ethnicity")) {

                memberProfileValues.setEthnicity(readTag(xpp, "Ethnicity").toUpperCase());
            }else if (name.equals("Gender")) {

                memberProfileValues.setGender(readTag(xpp, "Gender").toUpperCase());
            }else if (name.equals("OrganizationName")) {

                memberProfileValues.setOrganizationName(readTag(xpp, "OrganizationName"));
            }else if (name.equals("CstID")) {

                // The identifier, primary LMR/WL, category and contact fields below are stored
                // verbatim as text.
                memberProfileValues.setCstID(readTag(xpp, "CstID"));
            }else if (name.equals("PrimaryLMR")) {

                memberProfileValues.setPrimaryLMR(readTag(xpp, "PrimaryLMR"));
            }else if (name.equals("PrimaryWL")) {

                memberProfileValues.setPrimaryWL(readTag(xpp, "PrimaryWL"));
            }else if (name.equals("MembershipCategory")) {

                memberProfileValues.setMembershipCategory(readTag(xpp, "MembershipCategory"));
            }else if (name.equals("Title")) {

                memberProfileValues.setTitle(readTag(xpp, "Title"));
            }else if (name.equals("Phone")) {

                memberProfileValues.setPhone(readTag(xpp, "Phone"));
            }else if (name.equals("Email")) {

                memberProfileValues.setEmail(readTag(xpp, "Email"));
            }else if (name.equals("ProfileLabel")) {

                memberProfileValues.setProfileLabel(readTag(xpp, "ProfileLabel"));
            }else if (name.equals("Score")) {

                memberProfileValues.setScore(readTag(xpp, "Score"));
            }else if (name.equals("BIO")) {

                memberProfileValues.setBIO(readTag(xpp, "BIO"));
            }else if (name.equals("RecognitionLevel")) {

                memberProfileValues.setRecognitionLevel(readTag(xpp, "RecognitionLevel"));
            }else if (name.equals("Age")) {

                memberProfileValues.setAge(readTag(xpp, "Age"));
            }else if (name.equals("CstMember")) {

                memberProfileValues.setCstMember(readTag(xpp, "CstMember"));
            }else if (name.equals("CstMemberJoinDate")) {

                memberProfileValues.setCstMemberJoinDate(readTag(xpp, "CstMemberJoinDate"));
            }else if (name.equals("CstMemberType")) {

                memberProfileValues.setCstMemberType(readTag(xpp, "CstMemberType"));
            }else if (name.equals("PhotoFile")) {

                memberProfileValues.setPhotoFile(readTag(xpp, "PhotoFile"));
            }else if (name.equals("QAFlag")) {

                memberProfileValues.setQAFlag(readTag(xpp, "QAFlag"));
            }else if (name.equals("SurveyType")) {

                memberProfileValues.setSurveyType(readTag(xpp, "SurveyType"));
            }else if (name.equals("QAFlag2017")) {

                // Each year's QA flag has its own tag and setter. A tag for a year not listed here
                // falls through to skip and is dropped.
                memberProfileValues.setQaFlag2017(readTag(xpp, "QAFlag2017"));
            }else if (name.equals("QAFlag2018")) {

                memberProfileValues.setQaFlag2018(readTag(xpp, "QAFlag2018"));
            }else if (name.equals("QAFlag2019")) {

                memberProfileValues.setQaFlag2019(readTag(xpp, "QAFlag2019"));
            }else if (name.equals("Emails")) {

                // The profile object is passed down because each list element type is an inner
                // class of MemberProfileValues, created with memberProfileValues.new.
                ArrayList<MemberProfileValues.EmailValues> arrayEmailValues = readEmail(xpp, memberProfileValues);

                memberProfileValues.setArrayEmailValues(arrayEmailValues);

            } else if (name.equals("Addresses")) {

                ArrayList<MemberProfileValues.AddressValues> arrayAddressValues = readAddress(xpp,memberProfileValues);

                memberProfileValues.setArrayAddressValues(arrayAddressValues);

            } else if (name.equals("LMRMembership")) {

                ArrayList<MemberProfileValues.LmrMemberships> lmrMembershipsValues = readLmrMembership(xpp,memberProfileValues);

                memberProfileValues.setArrayLmrMembershipValues(lmrMembershipsValues);

            } else if (name.equals("CommitteeProfile")) {

                ArrayList<MemberProfileValues.CommitteeProfile> arrayCommitteeProfileValues = readCommitteeProfile(xpp,memberProfileValues);

                memberProfileValues.setArrayCommitteeProfileValues(arrayCommitteeProfileValues);

            } else if (name.equals("CommitteeParticipation")) {

                ArrayList<MemberProfileValues.CommitteeParticipation> arrayCommitteeParticipationValues = readCommitteeParticipation(xpp,memberProfileValues);

                memberProfileValues.setArrayCommitteeParticipationValues(arrayCommitteeParticipationValues);

            } else if (name.equals("CTAscholarshipsandgrantsapplications")) {

                ArrayList<MemberProfileValues.CtaScholarshipApplication> arrayCtaScholarshipApplicationValues = readCtaScholarshipApplications(xpp,memberProfileValues);

                memberProfileValues.setArrayCtaScholarshipApplicationValues(arrayCtaScholarshipApplicationValues);

            } else if (name.equals("CTAconferencegrants")) {

                ArrayList<MemberProfileValues.CtaConferenceGrants> arrayCtaConferenceGrantValues = readCtaConferenceGrants(xpp,memberProfileValues);

                memberProfileValues.setArrayCtaConferenceGrantValues(arrayCtaConferenceGrantValues);

            } else if (name.equals("CTAfoundationscholarshipsandgrants")) {

                ArrayList<MemberProfileValues.CtaFoundationScholarship> arrayCtaFoundationScholarshipValues = readCtaFoundationScholarship(xpp,memberProfileValues);

                memberProfileValues.setArrayCtaFoundationScholarshipValues(arrayCtaFoundationScholarshipValues);

            } else if (name.equals("Notes")) {

                ArrayList<MemberProfileValues.NoteValues> arrayNoteValues = readNote(xpp,memberProfileValues);

                memberProfileValues.setArrayNoteValue(arrayNoteValues);

            }else if (name.equals("Tasks")) {

                ArrayList<MemberProfileValues.TaskValues> arrayTaskValues = readTask(xpp,memberProfileValues);

                memberProfileValues.setArrayTaskValue(arrayTaskValues);

            }else if (name.equals("Phones")) {

                ArrayList<MemberProfileValues.PhoneValues> arrayPhoneValues = readPhone(xpp,memberProfileValues);

                memberProfileValues.setArrayPhoneValues(arrayPhoneValues);

            }else if (name.equals("Relations")) {

                ArrayList<MemberProfileValues.RelationValues> arrayRelationValues = readRelation(xpp,memberProfileValues);

                memberProfileValues.setArrayRelationValue(arrayRelationValues);

            }else if (name.equals("Registrations")) {

                ArrayList<MemberProfileValues.RegistrationValues> arrayRegistrationValues = readRegistration(xpp,memberProfileValues);

                memberProfileValues.setArrayRegistrationValues(arrayRegistrationValues);

            }else if (name.equals("GiftsSummary")) {

                ArrayList<MemberProfileValues.GiftSummaryValues> arrayGiftSummaryValue = readGiftSummary(xpp,memberProfileValues);

                memberProfileValues.setArrayGiftSummaryValue(arrayGiftSummaryValue);

            }else if (name.equals("Organizations")) {

                // Organizations, CurrentOrganizations and PastOrganizations all produce
                // OrganizationValues, but each container names its items differently, so each has
                // its own reader.
                ArrayList<MemberProfileValues.OrganizationValues> arrayOrganizationValues = readOrganizations(xpp,memberProfileValues);

                memberProfileValues.setArrayOrganizationValues(arrayOrganizationValues);

            }else if (name.equals("CurrentOrganizations")) {

                ArrayList<MemberProfileValues.OrganizationValues> arrayCurrentOrganizationValues = readCurrentOrganizations(xpp,memberProfileValues);

                memberProfileValues.setArrayCurrentOrganizationValues(arrayCurrentOrganizationValues);

            }else if (name.equals("PastOrganizations")) {

                ArrayList<MemberProfileValues.OrganizationValues> arrayPastOrganizationValues = readPastOrganizations(xpp,memberProfileValues);

                memberProfileValues.setArrayPastOrganizationValues(arrayPastOrganizationValues);

            }else if (name.equals("CEUCredits")) {

                ArrayList<MemberProfileValues.CEUCreditsValues> arrayCEUCreditsValues = readCEUCredits(xpp,memberProfileValues);

                memberProfileValues.setArrayCEUCreditsValues(arrayCEUCreditsValues);

            }else if (name.equals("SelfReportCredits")) {

                ArrayList<MemberProfileValues.SelfReportCreditsValues> arraySelfReportCreditsValues = readSelfReportCredits(xpp,memberProfileValues);

                memberProfileValues.setArraySelfReportValues(arraySelfReportCreditsValues);

            }else if (name.equals("Membership")) {

                ArrayList<MemberProfileValues.Membership> arrayMembershipValues = readMemberMembership(xpp,memberProfileValues);

                memberProfileValues.setArrayMembershipValues(arrayMembershipValues);

            }else if (name.equals("MailingList")) {

                ArrayList<MemberProfileValues.MailingList> arrayMailingListValues = readMailingList(xpp,memberProfileValues);

                memberProfileValues.setArrayMailingListValues(arrayMailingListValues);

            }else if (name.equals("WORKLOCATION")) {

                // A WORKLOCATION tag reaching this point is the outer container.
                // readWorklocationValue consumes the inner ones of the same name.
                ArrayList<MemberProfileValues.Worklocation>  arrayWorklocationValues= readWorklocationValue(xpp,memberProfileValues);

                memberProfileValues.setArrayWorklocationValues(arrayWorklocationValues);

            }  else if (name.equals("MEMBERSHIPCARDS")) {

                ArrayList<MemberProfileValues.MembershipCard> arrayMembershipCardValues = readMembershipCardValue(xpp,memberProfileValues);

                memberProfileValues.setArrayMembershipCardValues(arrayMembershipCardValues);

            } else {

                skip(xpp);
            }
        }

        // The profile is added after the loop, so it appears in the list whether or not any child
        // matched.
        memberProfileValuesArrayList.add(memberProfileValues);

        return memberProfileValuesArrayList;
    }

    /**
     * WORKLOCATION items sit inside a WORKLOCATION container of the same name. The outer element
     * is consumed here, each inner one goes to readEntryWorklocation, and other children are
     * skipped. An empty container gives an empty list.
     */
    private ArrayList<MemberProfileValues.Worklocation> readWorklocationValue(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.Worklocation> arrayWorklocationValues = new ArrayList<MemberProfileValues.Worklocation>();

        xpp.require(XmlPullParser.START_TAG, ns, "WORKLOCATION");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("WORKLOCATION") ){

                arrayWorklocationValues.add(readEntryWorklocation(xpp,memberProfileValues));

            }else{

                skip(xpp);
            }
        }

        return arrayWorklocationValues;
    }

    /**
     * Fills one Worklocation from its children, all kept as text. The ixo_hire_date_ext tag is
     * stored through setHireDate; every other tag maps to the setter of the matching name.
     */
    private MemberProfileValues.Worklocation readEntryWorklocation(XmlPullParser xmlPullParser, MemberProfileValues memberProfileValues) throws IOException, XmlPullParserException {

        xmlPullParser.require(XmlPullParser.START_TAG,ns,"WORKLOCATION");

        MemberProfileValues.Worklocation worklocationValues = memberProfileValues.new Worklocation();

        while (xmlPullParser.next() != XmlPullParser.END_TAG){

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            String name = xmlPullParser.getName();

            if(name.equals("cst_key")) {

                worklocationValues.setCstKey(readTag(xmlPullParser, "cst_key"));
            }else if(name.equals("org_cst_key")) {

                worklocationValues.setOrgCstKey(readTag(xmlPullParser, "org_cst_key"));
            }else if(name.equals("ixo_key")) {

                worklocationValues.setIxoKey(readTag(xmlPullParser, "ixo_key"));
            }else if(name.equals("OrganizationName")) {

                worklocationValues.setOrganizationName(readTag(xmlPullParser, "OrganizationName"));
            }else if(name.equals("Role")) {

                worklocationValues.setRole(readTag(xmlPullParser, "Role"));
            }else if(name.equals("StartDate")) {

                worklocationValues.setStartDate(readTag(xmlPullParser, "StartDate"));
            }else if(name.equals("ixo_primary_work_location_flag_ext")) {

                worklocationValues.setIxo_primary_work_location_flag_ext(readTag(xmlPullParser, "ixo_primary_work_location_flag_ext"));
            }else if(name.equals("cst_ixo_key")) {

                worklocationValues.setCstIxoKey(readTag(xmlPullParser, "cst_ixo_key"));
            } else if(name.equals("EndDate")) {

                worklocationValues.setEndDate(readTag(xmlPullParser, "EndDate"));
            } else if(name.equals("OrganizationType")) {

                worklocationValues.setOrganizationType(readTag(xmlPullParser, "OrganizationType"));
            } else if(name.equals("Title")) {

                worklocationValues.setTitle(readTag(xmlPullParser, "Title"));
            } else if(name.equals("ixo_subject_ext")) {

                worklocationValues.setIxo_subject_ext(readTag(xmlPullParser, "ixo_subject_ext"));
            } else if(name.equals("ixo_hire_date_ext")) {

                worklocationValues.setHireDate(readTag(xmlPullParser, "ixo_hire_date_ext"));
            }
            else {

                skip(xmlPullParser);
            }
        }

        return worklocationValues;
    }

    /**
     * A MEMBERSHIPCARDS element holds MEMBERSHIPCARD children. The reader produces one entry per
     * child, in document order, and skips anything else.
     */
    private ArrayList<MemberProfileValues.MembershipCard> readMembershipCardValue(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.MembershipCard> arrayMembershipCardValues = new ArrayList<MemberProfileValues.MembershipCard>();

        xpp.require(XmlPullParser.START_TAG, ns, "MEMBERSHIPCARDS");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("MEMBERSHIPCARD") ){

                arrayMembershipCardValues.add(readEntryMembershipCard(xpp,memberProfileValues));

            }else{

                skip(xpp);
            }
        }

        return arrayMembershipCardValues;
    }

    /**
     * Reads the key, add date, activity, reason, priority and status of one card. Priority and
     * Status stay strings, so no ordering or validation happens here.
     */
    private MemberProfileValues.MembershipCard readEntryMembershipCard(XmlPullParser xmlPullParser, MemberProfileValues memberProfileValues) throws IOException, XmlPullParserException {

        xmlPullParser.require(XmlPullParser.START_TAG,ns,"MEMBERSHIPCARD");

        MemberProfileValues.MembershipCard membershipCard = memberProfileValues.new MembershipCard();

        while (xmlPullParser.next() != XmlPullParser.END_TAG){

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            String name = xmlPullParser.getName();

            if(name.equals("cor_key")) {

                membershipCard.setCor_key(readTag(xmlPullParser, "cor_key"));
            }else if(name.equals("cor_add_date")) {

                membershipCard.setCor_add_date(readTag(xmlPullParser, "cor_add_date"));
            }else if(name.equals("Activity")) {

                membershipCard.setActivity(readTag(xmlPullParser, "Activity"));
            }else if(name.equals("Reason")) {

                membershipCard.setReason(readTag(xmlPullParser, "Reason"));
            }else if(name.equals("Priority")) {

                membershipCard.setPriority(readTag(xmlPullParser, "Priority"));
            }else if(name.equals("Status")) {

                membershipCard.setStatus(readTag(xmlPullParser, "Status"));
            }
            else {

                skip(xmlPullParser);
            }
        }

        return membershipCard;
    }

    /**
     * The container and its items share the name CTAfoundationscholarshipsandgrants. Each inner
     * element becomes one CtaFoundationScholarship, appended in document order.
     */
    private ArrayList<MemberProfileValues.CtaFoundationScholarship> readCtaFoundationScholarship(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.CtaFoundationScholarship> arrayCtaFoundationScholarshipValues = new ArrayList<MemberProfileValues.CtaFoundationScholarship>();

        xpp.require(XmlPullParser.START_TAG, ns, "CTAfoundationscholarshipsandgrants");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CTAfoundationscholarshipsandgrants")) {

                arrayCtaFoundationScholarshipValues.add(readEntryFoundationScholarship(xpp, memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return arrayCtaFoundationScholarshipValues;
    }

    /**
     * a23_key is stored through setSchKey and YearAwarded through setYrAwarded. Amount stays text,
     * so an amount such as "1,500.00" is stored unchanged.
     */
    private MemberProfileValues.CtaFoundationScholarship readEntryFoundationScholarship(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CTAfoundationscholarshipsandgrants");

        MemberProfileValues.CtaFoundationScholarship ctaFoundationScholarshipValues = memberProfileValues.new CtaFoundationScholarship();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("a23_key")) {

                ctaFoundationScholarshipValues.setSchKey(readTag(xpp, "a23_key"));
            }else if (name.equals("AwardType")) {

                ctaFoundationScholarshipValues.setAwardType(readTag(xpp, "AwardType"));
            }else if (name.equals("ProgramName")) {

                ctaFoundationScholarshipValues.setProgramName(readTag(xpp, "ProgramName"));
            }else if (name.equals("YearAwarded")) {

                ctaFoundationScholarshipValues.setYrAwarded(readTag(xpp, "YearAwarded"));
            }else if (name.equals("Amount")) {

                ctaFoundationScholarshipValues.setAmount(readTag(xpp, "Amount"));
            }else if (name.equals("Accepted")) {

                ctaFoundationScholarshipValues.setAccepted(readTag(xpp, "Accepted"));
            } else {

                skip(xpp);
            }
        }
        return ctaFoundationScholarshipValues;
    }

    /**
     * The container and its items share the name CTAconferencegrants. Each inner element becomes
     * one CtaConferenceGrants, and an empty container gives an empty list.
     */
    private ArrayList<MemberProfileValues.CtaConferenceGrants> readCtaConferenceGrants(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.CtaConferenceGrants> arrayCtaConferenceGrantValues = new ArrayList<MemberProfileValues.CtaConferenceGrants>();

        xpp.require(XmlPullParser.START_TAG, ns, "CTAconferencegrants");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CTAconferencegrants")) {

                arrayCtaConferenceGrantValues.add(readEntryConferenceGrant(xpp, memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return arrayCtaConferenceGrantValues;
    }

    /**
     * The same a23_key tag is stored through setConfKey here, so keys from the two grant kinds
     * land in differently named fields. ConferenceName goes to setConfName.
     */
    private MemberProfileValues.CtaConferenceGrants readEntryConferenceGrant(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CTAconferencegrants");

        MemberProfileValues.CtaConferenceGrants ctaConferenceGrantsValues = memberProfileValues.new CtaConferenceGrants();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("a23_key")) {

                ctaConferenceGrantsValues.setConfKey(readTag(xpp, "a23_key"));
            }else if (name.equals("GrantType")) {

                ctaConferenceGrantsValues.setGrantType(readTag(xpp, "GrantType"));
            }else if (name.equals("ConferenceName")) {

                ctaConferenceGrantsValues.setConfName(readTag(xpp, "ConferenceName"));
            }else if (name.equals("YearAwarded")) {

                ctaConferenceGrantsValues.setYrAwarded(readTag(xpp, "YearAwarded"));
            }else if (name.equals("Attended")) {

                ctaConferenceGrantsValues.setAttended(readTag(xpp, "Attended"));
            }else if (name.equals("Accepted")) {

                ctaConferenceGrantsValues.setAccepted(readTag(xpp, "Accepted"));
            } else {

                skip(xpp);
            }
        }
        return ctaConferenceGrantsValues;
    }

    /**
     * The container and its items share the name CTAscholarshipsandgrantsapplications. Each inner
     * element becomes one CtaScholarshipApplication.
     */
    private ArrayList<MemberProfileValues.CtaScholarshipApplication> readCtaScholarshipApplications(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.CtaScholarshipApplication> arrayCtaScholarshipApplicationValues = new ArrayList<MemberProfileValues.CtaScholarshipApplication>();

        xpp.require(XmlPullParser.START_TAG, ns, "CTAscholarshipsandgrantsapplications");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CTAscholarshipsandgrantsapplications")) {

                arrayCtaScholarshipApplicationValues.add(readEntryScholarshipApplication(xpp, memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return arrayCtaScholarshipApplicationValues;
    }

    /**
     * The child names here are lower case (program, code, applicationdate, status). Because
     * matching is case-sensitive, a capitalised Program or Status child would be skipped.
     */
    private MemberProfileValues.CtaScholarshipApplication readEntryScholarshipApplication(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CTAscholarshipsandgrantsapplications");

        MemberProfileValues.CtaScholarshipApplication ctaScholarshipApplicationValues = memberProfileValues.new CtaScholarshipApplication();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("gap_key")) {

                ctaScholarshipApplicationValues.setGapKey(readTag(xpp, "gap_key"));
            }else if (name.equals("gap_cst_key")) {

                ctaScholarshipApplicationValues.setGapCstKey(readTag(xpp, "gap_cst_key"));
            }else if (name.equals("program")) {

                ctaScholarshipApplicationValues.setProgram(readTag(xpp, "program"));
            }else if (name.equals("code")) {

                ctaScholarshipApplicationValues.setCode(readTag(xpp, "code"));
            }else if (name.equals("applicationdate")) {

                ctaScholarshipApplicationValues.setApplicationDate(readTag(xpp, "applicationdate"));
            }else if (name.equals("status")) {

                ctaScholarshipApplicationValues.setStatus(readTag(xpp, "status"));
            } else {

                skip(xpp);
            }
        }
        return ctaScholarshipApplicationValues;
    }

    /**
     * The container and its items share the name CommitteeProfile. The outer element is consumed
     * here, and each inner element becomes one entry.
     */
    private ArrayList<MemberProfileValues.CommitteeProfile> readCommitteeProfile(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.CommitteeProfile> arrayCommitteeProfileValues = new ArrayList<MemberProfileValues.CommitteeProfile>();

        xpp.require(XmlPullParser.START_TAG, ns, "CommitteeProfile");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CommitteeProfile")) {

                arrayCommitteeProfileValues.add(readEntryCommitteeProfile(xpp, memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return arrayCommitteeProfileValues;
    }

    /**
     * Stores the committee key, customer key, profile name and profile position.
     * CommitteeProfileName and CommitteeProfilePosition go to setCmcProfileName and
     * setCmcProfilePosition.
     */
    private MemberProfileValues.CommitteeProfile readEntryCommitteeProfile(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CommitteeProfile");

        MemberProfileValues.CommitteeProfile committeeProfileValues = memberProfileValues.new CommitteeProfile();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cmc_key")) {

                committeeProfileValues.setCmcKey(readTag(xpp, "cmc_key"));
            }else if (name.equals("cmc_cst_key")) {

                committeeProfileValues.setCmcCstKey(readTag(xpp, "cmc_cst_key"));
            }else if (name.equals("CommitteeProfileName")) {

                committeeProfileValues.setCmcProfileName(readTag(xpp, "CommitteeProfileName"));
            }else if (name.equals("CommitteeProfilePosition")) {

                committeeProfileValues.setCmcProfilePosition(readTag(xpp, "CommitteeProfilePosition"));
            } else {

                skip(xpp);
            }
        }
        return committeeProfileValues;
    }

    /**
     * The container and its items share the name CommitteeParticipation. Each inner element is
     * read by readEntryCommitteeParticipation.
     */
    private ArrayList<MemberProfileValues.CommitteeParticipation> readCommitteeParticipation(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.CommitteeParticipation> arrayCommitteeParticipationValues = new ArrayList<MemberProfileValues.CommitteeParticipation>();

        xpp.require(XmlPullParser.START_TAG, ns, "CommitteeParticipation");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CommitteeParticipation")) {

                arrayCommitteeParticipationValues.add(readEntryCommitteeParticipation(xpp, memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return arrayCommitteeParticipationValues;
    }

    /**
     * Reads up to nine fields of one participation, including start and end dates and
     * PositionLevel, all as text. Missing children leave their fields at the model's defaults.
     */
    private MemberProfileValues.CommitteeParticipation readEntryCommitteeParticipation(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CommitteeParticipation");

        MemberProfileValues.CommitteeParticipation committeeParticipationValues = memberProfileValues.new CommitteeParticipation();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cmc_key")) {

                committeeParticipationValues.setCmcKey(readTag(xpp, "cmc_key"));
            }else if (name.equals("cmc_cst_key")) {

                committeeParticipationValues.setCmcCstKey(readTag(xpp, "cmc_cst_key"));
            }else if (name.equals("CommitteeCode")) {

                committeeParticipationValues.setCmcCode(readTag(xpp, "CommitteeCode"));
            }else if (name.equals("CommitteeName")) {

                committeeParticipationValues.setCmcName(readTag(xpp, "CommitteeName"));
            }else if (name.equals("CommitteePosition")) {

                committeeParticipationValues.setCmcPosition(readTag(xpp, "CommitteePosition"));
            }else if (name.equals("CommitteeStartDate")) {

                committeeParticipationValues.setCmcStartDate(readTag(xpp, "CommitteeStartDate"));
            }else if (name.equals("PositionLevel")) {

                committeeParticipationValues.setPositionLevel(readTag(xpp, "PositionLevel"));
            }else if (name.equals("CommitteeEndDate")) {

                committeeParticipationValues.setCmcEndDate(readTag(xpp, "CommitteeEndDate"));
            }else if (name.equals("LocalOrgKey")) {

                committeeParticipationValues.setLocalOrgKey(readTag(xpp, "LocalOrgKey"));
            } else {

                skip(xpp);
            }
        }
        return committeeParticipationValues;
    }

    /**
     * The container and its items share the name LMRMembership. Each inner element becomes one
     * LmrMemberships, appended in document order.
     */
    private ArrayList<MemberProfileValues.LmrMemberships> readLmrMembership(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.LmrMemberships> lmrMemberships = new ArrayList<MemberProfileValues.LmrMemberships>();

        xpp.require(XmlPullParser.START_TAG, ns, "LMRMembership");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("LMRMembership")) {

                lmrMemberships.add(readEntryLmrMemebership(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return lmrMemberships;
    }

    /**
     * Maps one LMRMembership item. LOCALName, WLName and EMPLOYERName go to setLocalName,
     * setWlName and setEmployerName. No value is uppercased here, unlike the keys in the wizard
     * parser, and dates and AddLMRFlag stay text.
     */
    private MemberProfileValues.LmrMemberships readEntryLmrMemebership(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "LMRMembership");

        MemberProfileValues.LmrMemberships lmrMemberships = memberProfileValues.new LmrMemberships();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ixo_key")) {

                lmrMemberships.setIxoKey(readTag(xpp, "ixo_key"));
            }else if (name.equals("LocalOrgKey")) {

                lmrMemberships.setLocalOrgKey(readTag(xpp, "LocalOrgKey"));
            }else if (name.equals("WLOrgKey")) {

                lmrMemberships.setWLOrgKey(readTag(xpp, "WLOrgKey"));
            }else if (name.equals("CTACategory")) {

                lmrMemberships.setCTACategory(readTag(xpp, "CTACategory"));
            }else if (name.equals("EMPOrgKey")) {

                lmrMemberships.setEMPOrgKey(readTag(xpp, "EMPOrgKey"));
            }else if (name.equals("LOCALName")) {

                lmrMemberships.setLocalName(readTag(xpp, "LOCALName"));
            }else if (name.equals("WLName")) {

                lmrMemberships.setWlName(readTag(xpp, "WLName"));
            }else if (name.equals("EMPLOYERName")) {

                lmrMemberships.setEmployerName(readTag(xpp, "EMPLOYERName"));
            }else if (name.equals("OrganizationType")) {

                lmrMemberships.setOrganizationType(readTag(xpp, "OrganizationType"));
            }else if (name.equals("Role")) {

                lmrMemberships.setRole(readTag(xpp, "Role"));
            }else if (name.equals("StartDate")) {

                lmrMemberships.setStartDate(readTag(xpp, "StartDate"));
            }else if (name.equals("EndDate")) {

                lmrMemberships.setEndDate(readTag(xpp, "EndDate"));
            }else if (name.equals("AddLMRFlag")) {

                lmrMemberships.setAddLMRFlag(readTag(xpp, "AddLMRFlag"));
            }else if (name.equals("MembershipCommitmentDate")) {

                lmrMemberships.setMembershipCommitmentDate(readTag(xpp, "MembershipCommitmentDate"));
            }else if (name.equals("ixosignaturedate")) {

                lmrMemberships.setIxosignaturedate(readTag(xpp, "ixosignaturedate"));
            }else if (name.equals("MembershipMarkRemovalStatus")) {

                lmrMemberships.setMembershipMarkRemovalStatus(readTag(xpp, "MembershipMarkRemovalStatus"));
            }else {

                skip(xpp);
            }

        }

        return lmrMemberships;
    }

    /**
     * Collects PastOrganizatiion children into OrganizationValues, one per item, and skips other
     * children.
     */
    private ArrayList<MemberProfileValues.OrganizationValues> readPastOrganizations(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.OrganizationValues> orgArrayList = new ArrayList<MemberProfileValues.OrganizationValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "PastOrganizations");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("PastOrganizatiion")) {

                orgArrayList.add(readEntryPastOrganization(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return orgArrayList;
    }

    /**
     * Uses the same tag-to-setter mapping as readEntryCurrentOrganization and
     * readEntryOrganization; only the required item tag differs. The three copies are separate, so
     * a change to one mapping does not reach the others.
     */
    private MemberProfileValues.OrganizationValues readEntryPastOrganization(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "PastOrganizatiion");

        MemberProfileValues.OrganizationValues orgValues = memberProfileValues.new OrganizationValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ixo_key")) {

                orgValues.setOrg_ixo_key(readTag(xpp, "ixo_key"));
            }else if (name.equals("org_cst_key")) {

                orgValues.setOrg_cst_key(readTag(xpp, "org_cst_key"));
            }else if (name.equals("ixo_ind_cst_key")) {

                orgValues.setIxo_ind_cst_key(readTag(xpp, "ixo_ind_cst_key"));
            }else if (name.equals("Organization")) {

                orgValues.setOrg_Organization(readTag(xpp, "Organization"));
            }else if (name.equals("Title")) {

                orgValues.setOrg_Title(readTag(xpp, "Title"));
            }else if (name.equals("RelationshipCode")) {

                orgValues.setRelationshipCode(readTag(xpp, "RelationshipCode"));
            }else if (name.equals("StartDate")) {

                orgValues.setOrg_StartDate(readTag(xpp, "StartDate"));
            }else if (name.equals("EndDate")) {

                orgValues.setOrg_EndDate(readTag(xpp, "EndDate"));
            }else if (name.equals("IsPrimary")) {

                orgValues.setOrg_Primary(readTag(xpp, "IsPrimary"));
            }else if (name.equals("IxoStatus")) {

                orgValues.setOrg_IxoStatus(readTag(xpp, "IxoStatus"));
            }else {

                skip(xpp);
            }
        }

        return orgValues;
    }

    /**
     * Collects CurrentOrganizatiion children into OrganizationValues, one per item, in document
     * order.
     */
    private ArrayList<MemberProfileValues.OrganizationValues> readCurrentOrganizations(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.OrganizationValues> orgArrayList = new ArrayList<MemberProfileValues.OrganizationValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "CurrentOrganizations");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CurrentOrganizatiion")) {

                orgArrayList.add(readEntryCurrentOrganization(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return orgArrayList;
    }

    /**
     * Fills one current organisation. IsPrimary and IxoStatus are kept as text rather than
     * converted to flags.
     */
    private MemberProfileValues.OrganizationValues readEntryCurrentOrganization(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CurrentOrganizatiion");

        MemberProfileValues.OrganizationValues organizationValues = memberProfileValues.new OrganizationValues();
        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ixo_key")) {

                organizationValues.setOrg_ixo_key(readTag(xpp, "ixo_key"));
            }else if (name.equals("org_cst_key")) {

                organizationValues.setOrg_cst_key(readTag(xpp, "org_cst_key"));
            }else if (name.equals("ixo_ind_cst_key")) {

                organizationValues.setIxo_ind_cst_key(readTag(xpp, "ixo_ind_cst_key"));
            }else if (name.equals("Organization")) {

                organizationValues.setOrg_Organization(readTag(xpp, "Organization"));
            }else if (name.equals("Title")) {

                organizationValues.setOrg_Title(readTag(xpp, "Title"));
            }else if (name.equals("RelationshipCode")) {

                organizationValues.setRelationshipCode(readTag(xpp, "RelationshipCode"));
            }else if (name.equals("StartDate")) {

                organizationValues.setOrg_StartDate(readTag(xpp, "StartDate"));
            }else if (name.equals("EndDate")) {

                organizationValues.setOrg_EndDate(readTag(xpp, "EndDate"));
            }else if (name.equals("IsPrimary")) {

                organizationValues.setOrg_Primary(readTag(xpp, "IsPrimary"));

            }else if (name.equals("IxoStatus")) {

                organizationValues.setOrg_IxoStatus(readTag(xpp, "IxoStatus"));
            }
            else {

                skip(xpp);
            }
        }

        return organizationValues;
    }

    /**
     * The container and its items share the name MailingList. Each inner element becomes one
     * MailingList entry.
     */
    private ArrayList<MemberProfileValues.MailingList> readMailingList(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.MailingList> mailingLists = new ArrayList<MemberProfileValues.MailingList>();

        xpp.require(XmlPullParser.START_TAG, ns, "MailingList");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("MailingList")) {

                mailingLists.add(readEntryMailingList(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return mailingLists;
    }

    /**
     * Reads the key, customer key, code, name and since-date of one mailing-list subscription. The
     * object is created before require runs, so a mismatched tag discards it along with the
     * exception.
     */
    private MemberProfileValues.MailingList readEntryMailingList(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        MemberProfileValues.MailingList readMailingList = memberProfileValues.new MailingList();

        xpp.require(XmlPullParser.START_TAG, ns, "MailingList");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("mld_key")) {

                readMailingList.setMldKey(readTag(xpp, "mld_key"));
            }else if (name.equals("mld_cst_key")) {

                readMailingList.setMldCstKey(readTag(xpp, "mld_cst_key"));
            }else if (name.equals("Code")) {

                readMailingList.setCode(readTag(xpp, "Code"));
            }else if (name.equals("Name")) {

                readMailingList.setName(readTag(xpp, "Name"));
            }else if (name.equals("Since")) {

                readMailingList.setSince(readTag(xpp, "Since"));
            }

            else {

                skip(xpp);
            }
        }

        return readMailingList;
    }


    /**
     * The container and its items share the name Membership. Each inner element becomes one
     * Membership entry, and an empty container gives an empty list.
     */
    private ArrayList<MemberProfileValues.Membership> readMemberMembership(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.Membership> memberProfileValuesArrayList = new ArrayList<MemberProfileValues.Membership>();

        xpp.require(XmlPullParser.START_TAG, ns, "Membership");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Membership")) {

                memberProfileValuesArrayList.add(readEntryMemMembership(xpp,memberProfileValues));

            }else{

                skip(xpp);
            }
        }

        return memberProfileValuesArrayList;
    }

    /**
     * Maps the lower-case, underscored tags (mbr_key, member_type, member_join_date and so on)
     * onto the Membership setters. All dates stay text.
     */
    private MemberProfileValues.Membership readEntryMemMembership(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        MemberProfileValues.Membership readMemMembership = memberProfileValues.new Membership();

        xpp.require(XmlPullParser.START_TAG, ns, "Membership");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("mbr_key")) {

                readMemMembership.setMbrKey(readTag(xpp, "mbr_key"));
            }else if (name.equals("mbr_cst_key")) {

                readMemMembership.setMbrCstKey(readTag(xpp, "mbr_cst_key"));
            }else if (name.equals("type")) {

                readMemMembership.setType(readTag(xpp, "type"));
            }else if (name.equals("member_type")) {

                readMemMembership.setMemberType(readTag(xpp, "member_type"));
            }else if (name.equals("chapter_name")) {

                readMemMembership.setChapterName(readTag(xpp, "chapter_name"));
            }else if (name.equals("member_join_date")) {

                readMemMembership.setMemberJoinDate(readTag(xpp, "member_join_date"));
            }else if (name.equals("member_start_date")) {

                readMemMembership.setMemberStartDate(readTag(xpp, "member_start_date"));

            }else if (name.equals("member_end_date")) {

                readMemMembership.setMemberEndDate(readTag(xpp, "member_end_date"));
            }
            else {

                skip(xpp);
            }
        }

        return readMemMembership;
    }

    /**
     * The container and its items share the name CEUCredits. Each inner element becomes one
     * CEUCreditsValues.
     */
    private ArrayList<MemberProfileValues.CEUCreditsValues> readCEUCredits(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.CEUCreditsValues> ceuArrayList = new ArrayList<MemberProfileValues.CEUCreditsValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "CEUCredits");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CEUCredits")) {

               ceuArrayList.add(readEntryCEUCredits(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return ceuArrayList;
    }

    /**
     * Reads the key, program, requirement, credit type and credits of one CEU record. Credits stay
     * text, so "1.5" is not converted to a number here.
     */
    private MemberProfileValues.CEUCreditsValues readEntryCEUCredits(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CEUCredits");

        MemberProfileValues.CEUCreditsValues ceuCreditsValues = memberProfileValues.new CEUCreditsValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ceu_key")) {

                ceuCreditsValues.setCeu_key(readTag(xpp, "ceu_key"));
            }else if (name.equals("Program")) {

                ceuCreditsValues.setProgram(readTag(xpp, "Program"));
            }else if (name.equals("Req")) {

                ceuCreditsValues.setReq(readTag(xpp, "Req"));
            }else if (name.equals("CreditType")) {

                ceuCreditsValues.setCreditType(readTag(xpp, "CreditType"));
            }else if (name.equals("Credits")) {

                ceuCreditsValues.setCredits(readTag(xpp, "Credits"));
            }

            else {

                skip(xpp);
            }
        }

        return ceuCreditsValues;
    }

    /**
     * The container and its items share the name SelfReportCredits. Each inner element becomes one
     * SelfReportCreditsValues.
     */
    private ArrayList<MemberProfileValues.SelfReportCreditsValues> readSelfReportCredits(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.SelfReportCreditsValues> selfReportCreditsList = new ArrayList<MemberProfileValues.SelfReportCreditsValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "SelfReportCredits");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("SelfReportCredits")) {

                selfReportCreditsList.add(readEntrySelfReportCredits(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return selfReportCreditsList;
    }

    /**
     * Reads one self-reported credit: key, type, program, course, verified and credits. The
     * "Self"-suffixed tags map to setters of the same names.
     */
    private MemberProfileValues.SelfReportCreditsValues readEntrySelfReportCredits(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "SelfReportCredits");

        MemberProfileValues.SelfReportCreditsValues selfReportCreditsValues = memberProfileValues.new SelfReportCreditsValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("sce_key")) {

                selfReportCreditsValues.setSce_key(readTag(xpp, "sce_key"));
            }else if (name.equals("CreditTypeSelf")) {

                selfReportCreditsValues.setCreditTypeSelf(readTag(xpp, "CreditTypeSelf"));
            }else if (name.equals("ProgramSelf")) {

                selfReportCreditsValues.setProgramSelf(readTag(xpp, "ProgramSelf"));
            }else if (name.equals("CourseSelf")) {

                selfReportCreditsValues.setCourseSelf(readTag(xpp, "CourseSelf"));
            }else if (name.equals("verified")) {

                selfReportCreditsValues.setVerified(readTag(xpp, "verified"));
            }else if (name.equals("CreditsSelf")) {

                selfReportCreditsValues.setCreditsSelf(readTag(xpp, "CreditsSelf"));
            }

            else {

                skip(xpp);
            }
        }

        return selfReportCreditsValues;
    }

    /**
     * Registrations holds Registration items; each becomes one RegistrationValues in document
     * order.
     */
    private ArrayList<MemberProfileValues.RegistrationValues> readRegistration(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.RegistrationValues> registrationArrayList = new ArrayList<MemberProfileValues.RegistrationValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Registrations");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Registration")) {

                registrationArrayList.add(readEntryRegistration(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return registrationArrayList;
    }

    /**
     * Reads one registration's key, invoice code, event title, event dates and registration date,
     * all as text.
     */
    private MemberProfileValues.RegistrationValues readEntryRegistration(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Registration");

        MemberProfileValues.RegistrationValues registrationValues = memberProfileValues.new RegistrationValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("reg_key")) {

                registrationValues.setRegKey(readTag(xpp, "reg_key"));
                // The "online" flag is set only when a reg_key child is present. An entry without
                // one keeps whatever default the model gives it.
                registrationValues.setFlagWhenAdded("online");
            }else if (name.equals("InvoiceCode")) {

                registrationValues.setInvoiceCode(readTag(xpp, "InvoiceCode"));
            }else if (name.equals("EventTitle")) {

                registrationValues.setEventTitle(readTag(xpp, "EventTitle"));
            }else if (name.equals("EventStartDate")) {

                registrationValues.setEventStartDate(readTag(xpp, "EventStartDate"));
            }else if (name.equals("EventEndDate")) {

                registrationValues.setEventEndDate(readTag(xpp, "EventEndDate"));

                Log.e("end date...", registrationValues.getEventEndDate());
            }else if (name.equals("RegDate")) {

                registrationValues.setRegDate(readTag(xpp, "RegDate"));
            }
            else {

                skip(xpp);
            }
        }

        return registrationValues;

    }

    /**
     * Emails holds Email items, each read by readEntryEmail. This is the two-argument overload;
     * the login parser uses a separate one-argument readEmail.
     */
    private ArrayList<MemberProfileValues.EmailValues> readEmail(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.EmailValues> arrayEmailValues = new ArrayList<MemberProfileValues.EmailValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Emails");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Email")) {

                arrayEmailValues.add(readEntryEmail(xpp,memberProfileValues));
            }else{

                skip(xpp);
            }
        }

        return arrayEmailValues;
    }

    /**
     * Reads one email entry. PrimaryFlag and EditFlag are parsed as integers, so both must hold
     * digits when present.
     */
    private MemberProfileValues.EmailValues readEntryEmail(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Email");

        MemberProfileValues.EmailValues emailValues = memberProfileValues.new EmailValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("eml_key")) {

                emailValues.setEml_key(readTag(xpp, "eml_key"));
                // The flag is tied to eml_key: an Email entry without that child never gets
                // "online".
                emailValues.setFlagWhenAdded("online");
            }else if (name.equals("Type")) {

                emailValues.setEmail_type(readTag(xpp, "Type"));
            }else if (name.equals("EmailAddress")) {

                emailValues.setEmail(readTag(xpp, "EmailAddress"));
            }else if (name.equals("PrimaryFlag")) {

                // "1" parses to 1. An empty element yields "", which makes Integer.parseInt throw
                // NumberFormatException and aborts the profile parse.
                emailValues.setEmail_primaryFlag(Integer.parseInt(readTag(xpp, "PrimaryFlag")));
            }else if (name.equals("EditFlag")) {

                emailValues.setEmail_editFlag(Integer.parseInt(readTag(xpp, "EditFlag")));
            }

               else {

                skip(xpp);
            }
        }

        return emailValues;
    }

    /**
     * Addresses holds Address items, each read by readEntryAddress. Java selects this overload
     * over the TypesValues one because the second argument is a MemberProfileValues.
     */
    private ArrayList<MemberProfileValues.AddressValues> readAddress(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        ArrayList<MemberProfileValues.AddressValues> arrayAddressValues = new ArrayList<MemberProfileValues.AddressValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Addresses");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Address")) {

                arrayAddressValues.add(readEntryAddress(xpp,memberProfileValues));
            }else{

                skip(xpp);
            }
        }

        return arrayAddressValues;
    }

    /**
     * Reads one address, with CSZ stored separately from the city, state and zip fields.
     * PrimaryFlag and EditFlag are converted to int; every other field stays text.
     */
    private MemberProfileValues.AddressValues readEntryAddress(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Address");

        MemberProfileValues.AddressValues addressValues = memberProfileValues.new AddressValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cxa_key")) {

                addressValues.setCxa_key(readTag(xpp, "cxa_key"));
                // "online" is set only when cxa_key is present, alongside storing the key.
                addressValues.setFlagWhenAdded("online");

            }else if (name.equals("cxa_adt_key")) {

                addressValues.setCxa_adt_key(readTag(xpp, "cxa_adt_key"));

            }else if (name.equals("adr_key")) {

                addressValues.setAdr_key(readTag(xpp, "adr_key"));

            }else if (name.equals("Type")) {

                addressValues.setAddress_type(readTag(xpp, "Type"));

            }else if (name.equals("Address1")) {

                addressValues.setAddress1(readTag(xpp, "Address1"));

            }else if (name.equals("Address2")) {

                addressValues.setAddress2(readTag(xpp, "Address2"));

            }else if (name.equals("AddressCity")) {

                addressValues.setAddressCity(readTag(xpp, "AddressCity"));

            }else if (name.equals("AddressState")) {

                addressValues.setAddressState(readTag(xpp, "AddressState"));

            }else if (name.equals("AddressCountry")) {

                addressValues.setAddressCountry(readTag(xpp, "AddressCountry"));

            }else if (name.equals("AddressZip")) {

                addressValues.setAddressZip(readTag(xpp, "AddressZip"));

            }else if (name.equals("CSZ")) {

                addressValues.setCsz(readTag(xpp, "CSZ"));

            }else if (name.equals("PrimaryFlag")) {

                // Both numeric flags throw NumberFormatException on empty or non-digit text.
                addressValues.setAddress_primaryFlag(Integer.parseInt(readTag(xpp, "PrimaryFlag")));

            }else if (name.equals("EditFlag")) {

                addressValues.setAddress_editFlag(Integer.parseInt(readTag(xpp, "EditFlag")));

            }

               else {

                skip(xpp);
            }
        }

        return addressValues;
    }

    //-------------------------Phone-----------------------------------------
    private ArrayList<MemberProfileValues.PhoneValues> readPhone(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        // Phones holds Phone items, each read by readEntryPhone in document order. An empty Phones
        // element gives an empty list.
        ArrayList<MemberProfileValues.PhoneValues> arrayPhoneValues = new ArrayList<MemberProfileValues.PhoneValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Phones");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Phone")) {

                arrayPhoneValues.add(readEntryPhone(xpp, memberProfileValues));

            }else{

                skip(xpp);
            }
        }

        return arrayPhoneValues;
    }

    /**
     * Reads one phone entry. Unlike the email and address readers, PrimaryFlag and Editflag are
     * stored as text here, so an empty flag element is kept as "" instead of failing a parse.
     */
    private MemberProfileValues.PhoneValues readEntryPhone(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Phone");

        MemberProfileValues.PhoneValues phoneValues = memberProfileValues.new PhoneValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cph_key")) {

                phoneValues.setCph_key(readTag(xpp, "cph_key"));
                // "online" is set only when cph_key is present.
                phoneValues.setFlagWhenAdded("online");

            }else if (name.equals("cph_pht_key")) {

                phoneValues.setCph_pht_key(readTag(xpp, "cph_pht_key"));

            }else if (name.equals("phn_key")) {

                phoneValues.setPhn_key(readTag(xpp, "phn_key"));

            }else if (name.equals("Type")) {

                phoneValues.setType(readTag(xpp, "Type"));

            }else if (name.equals("PhoneNumber")) {

                phoneValues.setPhone(readTag(xpp, "PhoneNumber"));

            }else if (name.equals("PrimaryFlag")) {

                phoneValues.setPhonePrimaryFlag(readTag(xpp, "PrimaryFlag"));

            }else if (name.equals("phn_number")) {

                phoneValues.setPhoneNumber(readTag(xpp, "phn_number"));

            }else if (name.equals("Editflag")) {

                // The edit-flag tag here is spelled Editflag with a lower-case f, and it must
                // match the reply exactly to be read.
                phoneValues.setPhoneEditFlag(readTag(xpp, "Editflag"));

            }

            else{

                skip(xpp);
            }
        }

        return phoneValues;
    }

    //-------------------------Note-----------------------------------------
    private ArrayList<MemberProfileValues.NoteValues> readNote(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        // Notes holds Note items, each read by readEntryNote.
        ArrayList<MemberProfileValues.NoteValues> arrayNoteValues = new ArrayList<MemberProfileValues.NoteValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Notes");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Note")) {

                arrayNoteValues.add(readEntryNote(xpp, memberProfileValues));

            }else{

                skip(xpp);
            }
        }

        return arrayNoteValues;
    }

    /**
     * Reads one note: its text, key, add/change user and date, the n01–n04 keys with their
     * descriptions, follow-up, security and conversation date, all as text.
     */
    private MemberProfileValues.NoteValues readEntryNote(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Note");

        MemberProfileValues.NoteValues noteValues = memberProfileValues.new NoteValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CustNote")) {

                noteValues.setCustNote(readTag(xpp, "CustNote"));
                // Here the "online" flag hangs on CustNote rather than on the note's key, so a
                // note without note text is never flagged.
                noteValues.setFlagWhenAdded("online");

            }else if (name.equals("not_key")) {

                noteValues.setNoteKey(readTag(xpp, "not_key"));

            }else if (name.equals("AddDate")) {

                noteValues.setAddDate(readTag(xpp, "AddDate"));

            }else if (name.equals("AddUser")) {

                noteValues.setAddUser(readTag(xpp, "AddUser"));

            }else if (name.equals("n01_key")) {

                noteValues.setN01_key(readTag(xpp, "n01_key"));

            }else if (name.equals("n01_type_description")) {

                noteValues.setN01_type_description(readTag(xpp, "n01_type_description"));

            }else if (name.equals("n02_key")) {

                noteValues.setN02_key(readTag(xpp, "n02_key"));

            }else if (name.equals("n02_subject_description")) {

                noteValues.setN02_subject_description(readTag(xpp, "n02_subject_description"));

            }else if (name.equals("n03_key")) {

                noteValues.setN03_key(readTag(xpp, "n03_key"));

            }else if (name.equals("n03_reason_description")) {

                noteValues.setN03_reason_description(readTag(xpp, "n03_reason_description"));

            }else if (name.equals("n04_key")) {

                noteValues.setN04_key(readTag(xpp, "n04_key"));

            }else if (name.equals("n04_result_description")) {

                noteValues.setN04_result_description(readTag(xpp, "n04_result_description"));

            }else if (name.equals("not_change_user")) {

                noteValues.setNot_change_user(readTag(xpp, "not_change_user"));

            }else if (name.equals("not_change_date")) {

                noteValues.setNot_change_date(readTag(xpp, "not_change_date"));

            }else if (name.equals("n03_reason_description")) {

                noteValues.setN03_reason_description(readTag(xpp, "n03_reason_description"));

            }else if (name.equals("FollowUp")) {

                noteValues.setFollowUp(readTag(xpp, "FollowUp"));

            }else if (name.equals("not_security")) {

                noteValues.setNot_security(readTag(xpp, "not_security"));

            }else if (name.equals("ConversationDate")) {

                noteValues.setConversationDate(readTag(xpp, "ConversationDate"));

            }

            else{

                skip(xpp);
            }
        }

        return noteValues;
    }

    //-------------------------Organizations-----------------------------------------
    private ArrayList<MemberProfileValues.OrganizationValues> readOrganizations(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        // Organizations holds Organizatiion items, each read by readEntryOrganization.
        ArrayList<MemberProfileValues.OrganizationValues> orgArrayList = new ArrayList<MemberProfileValues.OrganizationValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Organizations");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Organizatiion")) {

                orgArrayList.add(readEntryOrganization(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return orgArrayList;
    }

    /**
     * Fills one OrganizationValues with the same ten-field mapping used for current and past
     * organisations.
     */
    private MemberProfileValues.OrganizationValues readEntryOrganization(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Organizatiion");

        MemberProfileValues.OrganizationValues orgValues = memberProfileValues.new OrganizationValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ixo_key")) {

                orgValues.setOrg_ixo_key(readTag(xpp, "ixo_key"));
            }else if (name.equals("org_cst_key")) {

                orgValues.setOrg_cst_key(readTag(xpp, "org_cst_key"));
            }else if (name.equals("ixo_ind_cst_key")) {

                orgValues.setIxo_ind_cst_key(readTag(xpp, "ixo_ind_cst_key"));
            }else if (name.equals("Organization")) {

                orgValues.setOrg_Organization(readTag(xpp, "Organization"));
            }else if (name.equals("Title")) {

                orgValues.setOrg_Title(readTag(xpp, "Title"));
            }else if (name.equals("RelationshipCode")) {

                orgValues.setRelationshipCode(readTag(xpp, "RelationshipCode"));
            }else if (name.equals("StartDate")) {

                orgValues.setOrg_StartDate(readTag(xpp, "StartDate"));
            }else if (name.equals("EndDate")) {

                orgValues.setOrg_EndDate(readTag(xpp, "EndDate"));
            }else if (name.equals("IsPrimary")) {

                orgValues.setOrg_Primary(readTag(xpp, "IsPrimary"));

            }else if (name.equals("IxoStatus")) {

                orgValues.setOrg_IxoStatus(readTag(xpp, "IxoStatus"));
            }
                else {

                skip(xpp);
            }
        }

        return orgValues;
    }

    //-------------------------Tasks-----------------------------------------
    private ArrayList<MemberProfileValues.TaskValues> readTask(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        // Tasks holds Task items, each read by readEntryTask in document order.
        ArrayList<MemberProfileValues.TaskValues> arrayTaskValues = new ArrayList<MemberProfileValues.TaskValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Tasks");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Task")) {

                arrayTaskValues.add(readEntryTask(xpp, memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return arrayTaskValues;
    }

    /**
     * Reads one task's assignee, status, due date, action, call type, summary, detail and add
     * info, all as text.
     */
    private MemberProfileValues.TaskValues readEntryTask(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Task");

        MemberProfileValues.TaskValues taskValues = memberProfileValues.new TaskValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("cot_key")) {

                taskValues.setCot_key(readTag(xpp, "cot_key"));
                // "online" is set only when cot_key is present.
                taskValues.setFlagWhenAdded("online");
            }else if (name.equals("Assignee")) {

                taskValues.setAssignee(readTag(xpp, "Assignee"));
            }else if (name.equals("Status")) {

                taskValues.setStatus(readTag(xpp, "Status"));
            }else if (name.equals("DueDate")) {

                taskValues.setDueDate(readTag(xpp, "DueDate"));
            }else if (name.equals("Action")) {

                taskValues.setAction(readTag(xpp, "Action"));
            }else if (name.equals("CallType")) {

                taskValues.setCallType(readTag(xpp, "CallType"));
            }else if (name.equals("Summary")) {

                taskValues.setSummary(readTag(xpp, "Summary"));
            }else if (name.equals("Detail")) {

                taskValues.setDetail(readTag(xpp, "Detail"));
            }else if (name.equals("AddDate")) {

                taskValues.setAddDate(readTag(xpp, "AddDate"));
            }else if (name.equals("AddUser")) {

                taskValues.setAddUser(readTag(xpp, "AddUser"));
            }
            else {

                skip(xpp);
            }
        }

        return taskValues;
    }

    //-------------------------Relations-----------------------------------------
    private ArrayList<MemberProfileValues.RelationValues> readRelation(XmlPullParser xpp,MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        // Relations holds Relation items, each read by readEntryRelation.
        ArrayList<MemberProfileValues.RelationValues> relationArrayList = new ArrayList<MemberProfileValues.RelationValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Relations");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Relation")) {

                relationArrayList.add(readEntryRelation(xpp,memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return relationArrayList;
    }

    /**
     * Reads a relation's Name, Relationship, Gender and Age. Age stays text, and Gender is not
     * uppercased here, unlike the profile's own Gender.
     */
    private MemberProfileValues.RelationValues readEntryRelation(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "Relation");

        MemberProfileValues.RelationValues relationValues = memberProfileValues.new RelationValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Name")) {

                relationValues.setName(readTag(xpp, "Name"));
            }else if (name.equals("Relationship")) {

                relationValues.setRelationship(readTag(xpp, "Relationship"));
            }else if (name.equals("Gender")) {

                relationValues.setGender(readTag(xpp, "Gender"));
            }else if (name.equals("Age")) {

                relationValues.setAge(readTag(xpp, "Age"));
            }

            else {

                skip(xpp);
            }
        }

        return relationValues;
    }

    //-------------------------GiftSummary-----------------------------------------
    private ArrayList<MemberProfileValues.GiftSummaryValues> readGiftSummary(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        // GiftsSummary holds GiftSummary items, each read by readEntryGiftSummary.
        ArrayList<MemberProfileValues.GiftSummaryValues> arrayGiftSummaryValues = new ArrayList<MemberProfileValues.GiftSummaryValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "GiftsSummary");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("GiftSummary")) {

                arrayGiftSummaryValues.add(readEntryGiftSummary(xpp, memberProfileValues));

            } else {

                skip(xpp);
            }
        }

        return arrayGiftSummaryValues;
    }

    /**
     * Reads the YTD, last-year and lifetime amounts as text; no totals are computed here.
     */
    private MemberProfileValues.GiftSummaryValues readEntryGiftSummary(XmlPullParser xpp, MemberProfileValues memberProfileValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "GiftSummary");

        MemberProfileValues.GiftSummaryValues giftSummaryValues = memberProfileValues.new GiftSummaryValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("YTDAmount")) {

                giftSummaryValues.setYTDAmount(readTag(xpp, "YTDAmount"));
            }else if (name.equals("LastYearAmount")) {

                giftSummaryValues.setLastYearAmount(readTag(xpp, "LastYearAmount"));
            }else if (name.equals("LifeAmount")) {

                giftSummaryValues.setLifeAmount(readTag(xpp, "LifeAmount"));
            } else {

                skip(xpp);
            }
        }
        return giftSummaryValues;
    }


    /**
     * Reads a leaf element's text. The parser must be on the START_TAG named data, and on return
     * it is on the matching END_TAG, which lets every caller's next() loop move on to the next
     * sibling. <Age>42</Age> returns "42", and <Age/> returns "". If the element contains a child
     * element, readText stops on that child's start tag and the second require throws
     * XmlPullParserException.
     */
    private String readTag(XmlPullParser row, String data) throws IOException, XmlPullParserException {

        row.require(XmlPullParser.START_TAG, ns, data);

        String value = readText(row);

        row.require(XmlPullParser.END_TAG, ns, data);

        // value is already a String and is never null, because readText starts from "" and a TEXT
        // event always carries text. toString returns it unchanged.
        return value.toString();
    }

    /**
     * Moves one event forward. A TEXT event means the element has content: its text is taken, and
     * nextTag moves on to the following tag, which for a leaf is the closing tag. Any other event,
     * such as the END_TAG of an empty element, leaves result as "" with the parser already on that
     * END_TAG.
     */
    private String readText(XmlPullParser xpp) throws IOException, XmlPullParserException {
        String result = "";
        // next() reports character data with entity references resolved, so "a &amp; b" arrives as
        // "a & b".
        if (xpp.next() == XmlPullParser.TEXT) {
            result = xpp.getText();
            // nextTag expects a START_TAG or END_TAG next, skipping only whitespace text, and
            // throws otherwise. For a leaf it lands on the closing tag that readTag then requires.
            xpp.nextTag();
        }
        return result;
    }

    /**
     * Discards the current element and everything inside it by counting depth. Trace for
     * <x><y/>t</x>, starting on <x> at depth 1: y START gives 2, y END gives 1, TEXT leaves it at
     * 1, x END gives 0 and the loop stops. The parser is left on </x>, as every caller's loop
     * expects.
     */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Depth starts at 1 for the open tag, so calling skip anywhere else would miscount; it
        // fails fast with IllegalStateException instead.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            // TEXT and every other event type fall through the switch without changing depth.
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

//**********************************************WorklocationLookUpData******************************************************************

    public WorklocationLookUpData worklocationTypeParse(String message_one) throws XmlPullParserException, IOException {

        // Returns the lookup built from the first ResultRow anywhere in the reply, or null if
        // there is none. Unlike most entry points, this one prints no trace output while scanning.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equals("ResultRow")) {

                    return readLookUpDataResultRow(xpp);

                }
            }
            eventType = xpp.next();
        }

        return null;
    }

    /**
     * Dispatches three lookup containers, RelationshipType, WORKLOCATION and SUBJECT, each to a
     * reader whose list is stored on the lookup. The lookup object is passed along as the
     * enclosing instance for those readers' inner-class entries.
     */
    private WorklocationLookUpData readLookUpDataResultRow(XmlPullParser xpp) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "ResultRow");

        WorklocationLookUpData worklocationLookUpData = new WorklocationLookUpData();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("RelationshipType")) {

                ArrayList<WorklocationLookUpData.RelationType> relationType = readRelationType(xpp, worklocationLookUpData);

                worklocationLookUpData.setRelationTypeArrayList(relationType);
            }

            else if (name.equals("WORKLOCATION")) {

                ArrayList<WorklocationLookUpData.WorklocationType> worklocationType = readWorklocationType(xpp, worklocationLookUpData);

                worklocationLookUpData.setWorklocationTypeArrayList(worklocationType);
            }

            else if (name.equals("SUBJECT")) {

                ArrayList<WorklocationLookUpData.SubjectType> subjectType = readSubjectType(xpp, worklocationLookUpData);

                worklocationLookUpData.setSubjectTypeArrayList(subjectType);
            }

            else {

                skip(xpp);
            }
        }

        return worklocationLookUpData;
    }

    /**
     * The container and its items share the name SUBJECT. Each inner SUBJECT element becomes one
     * SubjectType, in document order.
     */
    private ArrayList<WorklocationLookUpData.SubjectType> readSubjectType(XmlPullParser xpp,WorklocationLookUpData worklocationLookUpData) throws XmlPullParserException, IOException {

        ArrayList<WorklocationLookUpData.SubjectType> subjectTypeArrayList = new ArrayList<WorklocationLookUpData.SubjectType>();

        xpp.require(XmlPullParser.START_TAG, ns, "SUBJECT");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("SUBJECT")) {

                subjectTypeArrayList.add(readEntrySubjectType(xpp,worklocationLookUpData));

            }else {

                skip(xpp);
            }
        }

        return subjectTypeArrayList;
    }

    /**
     * Makes no require check, so it relies on readSubjectType having just matched a SUBJECT start
     * tag. Besides a key and a code, each subject carries a nested list of strings built by
     * readSubjectDetails.
     */
    private WorklocationLookUpData.SubjectType readEntrySubjectType(XmlPullParser xpp, WorklocationLookUpData worklocationLookUpData) throws XmlPullParserException, IOException {

        WorklocationLookUpData.SubjectType subjectTypeArrayList = worklocationLookUpData.new SubjectType();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("RLT_KEY")) {

                subjectTypeArrayList.setRltKey(readTag(xpp, "RLT_KEY"));

            } else if (name.equals("RLTCODE")) {

                subjectTypeArrayList.setRltCode(readTag(xpp, "RLTCODE"));

            } else if (name.equals("SUBJECTDETAIL")) {

                ArrayList<String> typeArrayList = readSubjectDetails(xpp);

                subjectTypeArrayList.setSubjectList(typeArrayList);

            }else {

                skip(xpp);
            }
        }

        return subjectTypeArrayList;
    }

    /**
     * Builds the detail list for one subject, where each value is the c03_subtype text of one
     * inner SUBJECTDETAIL. A container holding two inner items gives [SELECT SUBJECT, first,
     * second], of size 3. An empty container gives a list of size 1.
     */
    private ArrayList<String> readSubjectDetails(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<String> subjectDetailsArrayList = new ArrayList<String>();

        // Index 0 is the fixed entry "SELECT SUBJECT", and the real subtypes start at index 1.
        subjectDetailsArrayList.add("SELECT SUBJECT");

        xpp.require(XmlPullParser.START_TAG, ns, "SUBJECTDETAIL");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("SUBJECTDETAIL")) {

                String value = readEntrySubjectDetail(xpp);

                subjectDetailsArrayList.add(value);

            } else {

                skip(xpp);
            }
        }

        return subjectDetailsArrayList;
    }

    /**
     * Returns the c03_subtype text of the current element, or null when it has none;
     * readSubjectDetails still adds that null to its list. Like readEntrySubjectType, it makes no
     * require check on the starting tag.
     */
    private String readEntrySubjectDetail(XmlPullParser xpp) throws XmlPullParserException, IOException {

        String value = null;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("c03_subtype")) {

                // If an item holds several c03_subtype children, the last one wins.
                value = readTag(xpp, "c03_subtype");
            }else {

                skip(xpp);
            }
        }

        return value;
    }

    /**
     * The container and its items share the name WORKLOCATION. Each inner element becomes one
     * WorklocationType for the lookup.
     */
    private ArrayList<WorklocationLookUpData.WorklocationType> readWorklocationType(XmlPullParser xpp,WorklocationLookUpData worklocationLookUpData) throws XmlPullParserException, IOException {

        ArrayList<WorklocationLookUpData.WorklocationType> worklocationTypeArrayList = new ArrayList<WorklocationLookUpData.WorklocationType>();

        xpp.require(XmlPullParser.START_TAG, ns, "WORKLOCATION");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("WORKLOCATION")) {

                worklocationTypeArrayList.add(readEntryWorklocationType(xpp,worklocationLookUpData));
            } else {

                skip(xpp);
            }
        }

        return worklocationTypeArrayList;
    }

    /**
     * Reads ORG_CST_KEY, ORG_NAME and ORG_OGT_CODE. Like the subject readers, it makes no require
     * check and trusts the caller's name match.
     */
    private WorklocationLookUpData.WorklocationType readEntryWorklocationType(XmlPullParser xpp, WorklocationLookUpData worklocationLookUpData) throws XmlPullParserException, IOException {

        WorklocationLookUpData.WorklocationType worklocationTypes = worklocationLookUpData.new WorklocationType();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ORG_CST_KEY")) {

                worklocationTypes.setOrgCstKey(readTag(xpp, "ORG_CST_KEY"));

            } else if (name.equals("ORG_NAME")) {

                worklocationTypes.setOrgName(readTag(xpp, "ORG_NAME"));

            } else if (name.equals("ORG_OGT_CODE")) {

                worklocationTypes.setOrgOgtCode(readTag(xpp, "ORG_OGT_CODE"));

            } else {

                skip(xpp);
            }
        }

        return worklocationTypes;
    }

    /**
     * The container and its items share the name RelationshipType. Each inner element becomes one
     * RelationType.
     */
    private ArrayList<WorklocationLookUpData.RelationType> readRelationType(XmlPullParser xpp, WorklocationLookUpData worklocationLookUpData) throws XmlPullParserException, IOException {

        ArrayList<WorklocationLookUpData.RelationType> relationTypeArrayList = new ArrayList<WorklocationLookUpData.RelationType>();

        xpp.require(XmlPullParser.START_TAG, ns, "RelationshipType");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("RelationshipType")) {

                relationTypeArrayList.add(readEntryRelationType(xpp,worklocationLookUpData));

            } else {

                skip(xpp);
            }
        }

        return relationTypeArrayList;
    }

    /**
     * Keys here are upper case (RLT_KEY, RLTCODE), whereas the TypesValues relationship reader
     * expects rlt_key; the two readers are not interchangeable.
     */
    private WorklocationLookUpData.RelationType readEntryRelationType(XmlPullParser xpp, WorklocationLookUpData worklocationLookUpData) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "RelationshipType");

        WorklocationLookUpData.RelationType relationTypeArrayList = worklocationLookUpData.new RelationType();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("RLT_KEY")) {

                relationTypeArrayList.setRltKey(readTag(xpp, "RLT_KEY"));

            } else if (name.equals("RLTCODE")) {

                relationTypeArrayList.setRltCode(readTag(xpp, "RLTCODE"));

            } else {

                skip(xpp);
            }
        }

        return relationTypeArrayList;
    }

//**********************************************TypesValues******************************************************************

    public TypesValues typeXmlPullParser(String message_one) throws
            XmlPullParserException, IOException {

        // Returns the TypesValues built from the first ResultRow anywhere in the reply, or null if
        // none exists. Every event before it is printed as a trace.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");
            } else if (eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag " + xpp.getName());
                if (xpp.getName().equals("ResultRow")) {

                    return readResultRow(xpp);

                }
            } else if (eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag " + xpp.getName());
            }
            eventType = xpp.next();
        }

        System.out.println("End document");

        return null;
    }

    /**
     * Reads nine lookup containers from one ResultRow, and each reader's list is stored on
     * typesValues. A container missing from the reply leaves that list at the model's default; an
     * unknown one is skipped.
     */
    private TypesValues readResultRow(XmlPullParser xpp) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "ResultRow");

        TypesValues typesValues = new TypesValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("AddressTypes")) {

                // This resolves to readAddress(XmlPullParser, TypesValues), not the profile
                // version, because typesValues is declared as TypesValues. The same applies to
                // readPhone below.
                ArrayList<TypesValues.AddressTypeValues> addressTypeValues = readAddress(xpp, typesValues);

                typesValues.setArrayAddressTypeValues(addressTypeValues);

            } else if (name.equals("PhoneTypes")) {

                ArrayList<TypesValues.PhoneTypeValues> phoneTypeValues = readPhone(xpp, typesValues);

                typesValues.setArrayPhoneTypeValues(phoneTypeValues);

            } else if (name.equals("RelationshipTypes")) {

                ArrayList<TypesValues.RelationshipTypes> relationshipTypesArrayList = readRelationship(xpp, typesValues);

                typesValues.setArrayRelationshipTypeValue(relationshipTypesArrayList);

            } else if (name.equals("OrganizationType")) {

                ArrayList<TypesValues.OrganizationTypesValues> organizationTypesValues = readOrganizationTypes(xpp, typesValues);

                typesValues.setArrayOrganizationTypesValue(organizationTypesValues);

            } else if (name.equals("CommitteeType")) {

                ArrayList<TypesValues.CommitteeTypeValue> committeeTypeValuesArrayList = readCommitteeTypes(xpp, typesValues);

                typesValues.setArrayCommitteeTypesValue(committeeTypeValuesArrayList);

            }else if (name.equals("MDCOLUMN")) {

                ArrayList<TypesValues.Demographics> demographicsTypesValues = readDemographicsTypes(xpp, typesValues);

                typesValues.setArrayDemographicsValues(demographicsTypesValues);

            }else if (name.equals("CTACategory")) {

                ArrayList<TypesValues.RltCategory> arrayRltCategory = readRltCategories(xpp,typesValues);

                typesValues.setArrayRltCategory(arrayRltCategory);

            }else if (name.equals("CategoryCombine")) {

                ArrayList<TypesValues.CategoryCombine> arrayCategoryCombine = readCategorYCombine(xpp,typesValues);

                typesValues.setArrayCategoryCombine(arrayCategoryCombine);

            }else if (name.equals("CDYNELICENSE")) {

                ArrayList<TypesValues.CdyneLicense> arrayCdyneLicense = readCdyneLicense(xpp,typesValues);

                typesValues.setArrayCdyneLicense(arrayCdyneLicense);

            }

            else{

                skip(xpp);
            }
        }

        return typesValues;
    }

    /**
     * The container and its items share the name CategoryCombine. Each inner element becomes one
     * CategoryCombine entry.
     */
    private ArrayList<TypesValues.CategoryCombine> readCategorYCombine(XmlPullParser xpp, TypesValues typesValues) throws IOException, XmlPullParserException {

        ArrayList<TypesValues.CategoryCombine> arrCategoryCombine = new ArrayList<TypesValues.CategoryCombine>();

        xpp.require(XmlPullParser.START_TAG, ns, "CategoryCombine");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CategoryCombine")) {

                arrCategoryCombine.add(readEntryCategoryCombine(xpp,typesValues));
            }


            else{

                skip(xpp);
            }
        }


        return arrCategoryCombine;
    }

    /**
     * Reads the NEA, CTA, LEA and CCA keys, the category, srt_order and rlt_code. srt_order stays
     * text, so any sorting must compare strings unless the caller converts it.
     */
    private TypesValues.CategoryCombine readEntryCategoryCombine(XmlPullParser xpp, TypesValues typesValues) throws IOException, XmlPullParserException {

        xpp.require(XmlPullParser.START_TAG,ns,"CategoryCombine");

        TypesValues.CategoryCombine combineValues = typesValues.new CategoryCombine();

        while (xpp.next() != XmlPullParser.END_TAG){

            if (xpp.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            String name = xpp.getName();

            if(name.equals("NEA_Key")) {

                combineValues.setNeaKey(readTag(xpp, "NEA_Key"));

            }else if(name.equals("CTA_Key")) {

                combineValues.setCtaKey(readTag(xpp, "CTA_Key"));

            }else if(name.equals("LEA_Key")) {

                combineValues.setLeaKey(readTag(xpp, "LEA_Key"));

            }else if(name.equals("CCA_key")) {

                combineValues.setCcaKey(readTag(xpp, "CCA_key"));

            }else if(name.equals("Category")) {

                combineValues.setCategory(readTag(xpp, "Category"));

            }else if(name.equals("srt_order")) {

                combineValues.setSrt_order(readTag(xpp, "srt_order"));

            }else if(name.equals("rlt_code")) {

                combineValues.setRlt_code(readTag(xpp, "rlt_code"));

            }

            else {

                skip(xpp);
            }
        }

         return combineValues;
    }

    /**
     * The container and its items share the name CDYNELICENSE. Each inner element becomes one
     * CdyneLicense.
     */
    private ArrayList<TypesValues.CdyneLicense> readCdyneLicense(XmlPullParser xpp, TypesValues typesValues) throws IOException, XmlPullParserException {

        ArrayList<TypesValues.CdyneLicense> arrCdyneLicense = new ArrayList<TypesValues.CdyneLicense>();

        xpp.require(XmlPullParser.START_TAG, ns, "CDYNELICENSE");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CDYNELICENSE")) {

                arrCdyneLicense.add(readEntryCdyneLicense(xpp,typesValues));
            }

            else{

                skip(xpp);
            }
        }

        return arrCdyneLicense;

    }

    /**
     * Keeps only fws_key and CDYNELicenseKey for each entry.
     */
    private TypesValues.CdyneLicense readEntryCdyneLicense(XmlPullParser xpp, TypesValues typesValues) throws IOException, XmlPullParserException {

        xpp.require(XmlPullParser.START_TAG,ns,"CDYNELICENSE");

        TypesValues.CdyneLicense cdyneLicenseValues = typesValues.new CdyneLicense();

        while (xpp.next() != XmlPullParser.END_TAG){

            if (xpp.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            String name = xpp.getName();

            if(name.equals("fws_key")) {

                cdyneLicenseValues.setFwsKey(readTag(xpp, "fws_key"));

            }else if(name.equals("CDYNELicenseKey")) {

                cdyneLicenseValues.setCdyneLicenseKey(readTag(xpp, "CDYNELicenseKey"));

            }

            else {

                skip(xpp);
            }
        }

        return cdyneLicenseValues;
    }

    /**
     * The container and its items share the name CTACategory. Entries are read in full and then
     * filtered on rlt_code, so the returned list may be shorter than the number of items.
     */
    private ArrayList<TypesValues.RltCategory> readRltCategories(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.RltCategory> rltCategories = new ArrayList<TypesValues.RltCategory>();

        xpp.require(XmlPullParser.START_TAG, ns, "CTACategory");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CTACategory")) {

                // The entry is parsed completely before the test, so a dropped entry still has its
                // element consumed. The comparison ignores case: "Active Member" is kept,
                // "RETIRED" is not.
                TypesValues.RltCategory rltCategory = readEntryRltCategory(xpp, typesValues);

                // Only active-member categories are kept
                if(rltCategory.getRltCode().equalsIgnoreCase("ACTIVE MEMBER")) {

                    rltCategories.add(rltCategory);
                }

            } else {

                skip(xpp);
            }
        }

        return rltCategories;
    }

    /**
     * Reads rlt_code, c03_key and c03_subtype for one category. The filter in readRltCategories
     * depends on rlt_code being present.
     */
    private TypesValues.RltCategory readEntryRltCategory(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CTACategory");

        TypesValues.RltCategory rltCategory = typesValues.new RltCategory();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("rlt_code")) {

                rltCategory.setRltCode(readTag(xpp, "rlt_code"));
            }else if (name.equals("c03_key")) {

                rltCategory.setC03Key(readTag(xpp, "c03_key"));
            }else if (name.equals("c03_subtype")) {

                rltCategory.setC03SubType(readTag(xpp, "c03_subtype"));

            } else {

                skip(xpp);
            }
        }

        return rltCategory;

    }


    /**
     * The container and its items share the name MDCOLUMN. Each inner element becomes one
     * Demographics entry.
     */
    private ArrayList<TypesValues.Demographics> readDemographicsTypes(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.Demographics> demographicsArrayList = new ArrayList<TypesValues.Demographics>();

        xpp.require(XmlPullParser.START_TAG, ns, "MDCOLUMN");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("MDCOLUMN")) {

                demographicsArrayList.add(readEntryDemographicsTypes(xpp,typesValues));

            } else {

                skip(xpp);
            }
        }

        return demographicsArrayList;
    }

    /**
     * Each demographic entry is a name/value pair taken from mdc_name and MDCVALUE.
     */
    private TypesValues.Demographics readEntryDemographicsTypes(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "MDCOLUMN");

        TypesValues.Demographics demographics = typesValues.new Demographics();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("mdc_name")) {

                demographics.setMdcName(readTag(xpp, "mdc_name"));

            }else if (name.equals("MDCVALUE")) {

                demographics.setMdcValue(readTag(xpp, "MDCVALUE"));

            } else {

                skip(xpp);
            }
        }

        return demographics;
    }

    /**
     * The container and its items share the name CommitteeType. Each inner element becomes one
     * CommitteeTypeValue.
     */
    private ArrayList<TypesValues.CommitteeTypeValue> readCommitteeTypes(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.CommitteeTypeValue> committeeTypeValuesArrayList = new ArrayList<TypesValues.CommitteeTypeValue>();

        xpp.require(XmlPullParser.START_TAG, ns, "CommitteeType");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CommitteeType")) {

                committeeTypeValuesArrayList.add(readEntryCommitteeTypes(xpp,typesValues));

            } else {

                skip(xpp);
            }
        }

        return committeeTypeValuesArrayList;
    }

    /**
     * Keeps CTP_KEY and COMMITTEETYPE; both tags are upper case and must match exactly.
     */
    private TypesValues.CommitteeTypeValue readEntryCommitteeTypes(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "CommitteeType");

        TypesValues.CommitteeTypeValue committeeTypeValues = typesValues.new CommitteeTypeValue();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("CTP_KEY")) {

                committeeTypeValues.setCtpKey(readTag(xpp, "CTP_KEY"));

            }else if (name.equals("COMMITTEETYPE")) {

                committeeTypeValues.setCommitteeType(readTag(xpp, "COMMITTEETYPE"));

            } else {

                skip(xpp);
            }
        }

        return committeeTypeValues;
    }

    /**
     * The container and its items share the name OrganizationType. Each inner element becomes one
     * OrganizationTypesValues.
     */
    private ArrayList<TypesValues.OrganizationTypesValues> readOrganizationTypes(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.OrganizationTypesValues> organizationTypesValuesArrayList = new ArrayList<TypesValues.OrganizationTypesValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "OrganizationType");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("OrganizationType")) {

                organizationTypesValuesArrayList.add(readEntryOrganizationType(xpp,typesValues));

            } else {

                skip(xpp);
            }
        }

        return organizationTypesValuesArrayList;
    }

    /**
     * The type name comes from a child spelled ORGANIZATIONType, which differs in case from the
     * container's OrganizationType.
     */
    private TypesValues.OrganizationTypesValues readEntryOrganizationType(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "OrganizationType");

        TypesValues.OrganizationTypesValues organizationTypesValues = typesValues.new OrganizationTypesValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("OGT_KEY")) {

                organizationTypesValues.setOgtKey(readTag(xpp, "OGT_KEY"));

            }else if (name.equals("ORGANIZATIONType")) {

                organizationTypesValues.setOrganizationType(readTag(xpp, "ORGANIZATIONType"));

            } else {

                skip(xpp);
            }
        }

        return organizationTypesValues;
    }

    /**
     * RelationshipTypes holds RelationshipType items, each read into one RelationshipTypes object.
     */
    private ArrayList<TypesValues.RelationshipTypes> readRelationship(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.RelationshipTypes> arrayRelationshipTypeValues = new ArrayList<TypesValues.RelationshipTypes>();

        xpp.require(XmlPullParser.START_TAG, ns, "RelationshipTypes");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("RelationshipType")) {

                arrayRelationshipTypeValues.add(readEntryRelationshipType(xpp,typesValues));

            } else {

                skip(xpp);
            }
        }

        return arrayRelationshipTypeValues;
    }

    /**
     * The key tag here is lower-case rlt_key, and the code tag is RLTCODE.
     */
    private TypesValues.RelationshipTypes readEntryRelationshipType(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "RelationshipType");

        TypesValues.RelationshipTypes relationshipTypes = typesValues.new RelationshipTypes();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("rlt_key")) {

                relationshipTypes.setRltKey(readTag(xpp, "rlt_key"));

            }else if (name.equals("RLTCODE")) {

                relationshipTypes.setRltCode(readTag(xpp, "RLTCODE"));

            } else {

                skip(xpp);
            }
        }

        return relationshipTypes;
    }

    /**
     * AddressTypes holds AddressType items. This is the TypesValues overload and shares only its
     * name with the profile address reader.
     */
    private ArrayList<TypesValues.AddressTypeValues> readAddress(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.AddressTypeValues> arrayAddressTypeValues = new ArrayList<TypesValues.AddressTypeValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "AddressTypes");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("AddressType")) {

                arrayAddressTypeValues.add(readEntryAddressType(xpp, typesValues));

            }else{

                skip(xpp);
            }
        }

        return arrayAddressTypeValues;
    }

    /**
     * An item's AddressType child has the same name as the item itself. It is matched only while
     * inside the item, so it is read as the type's text.
     */
    private TypesValues.AddressTypeValues readEntryAddressType(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "AddressType");

        TypesValues.AddressTypeValues addressTypeValues = typesValues.new AddressTypeValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("ADT_KEY")) {

                addressTypeValues.setADT_KEY(readTag(xpp, "ADT_KEY"));

            }else if (name.equals("AddressType")) {

                addressTypeValues.setAddressType(readTag(xpp, "AddressType"));

            }

            else{

                skip(xpp);
            }
        }

        return addressTypeValues;
    }

    /**
     * PhoneTypes holds PhoneType items. This is the TypesValues overload of readPhone.
     */
    private ArrayList<TypesValues.PhoneTypeValues> readPhone(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.PhoneTypeValues> arrayPhoneTypeValues = new ArrayList<TypesValues.PhoneTypeValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "PhoneTypes");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("PhoneType")) {

                arrayPhoneTypeValues.add(readEntryPhoneType(xpp, typesValues));

            }else{

                skip(xpp);
            }
        }

        return arrayPhoneTypeValues;
    }

    /**
     * As with address types, the inner PhoneType leaf carries the type name and PHT_KEY the key.
     */
    private TypesValues.PhoneTypeValues readEntryPhoneType(XmlPullParser xpp, TypesValues typesValues) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "PhoneType");

        TypesValues.PhoneTypeValues phoneTypeValues = typesValues.new PhoneTypeValues();

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("PHT_KEY")) {

                phoneTypeValues.setPHT_KEY(readTag(xpp, "PHT_KEY"));

            }else if (name.equals("PhoneType")) {

                phoneTypeValues.setPhoneType(readTag(xpp, "PhoneType"));

            }

            else{

                skip(xpp);
            }
        }

        return phoneTypeValues;
    }

//************************************************CountryValues*************************************************************************

    public CountriesValues countriesStateXmlPullParser(String message_one) throws
            XmlPullParserException, IOException {

        // Returns the countries read from the first COUNTRIES element, or an empty CountriesValues
        // when the tag is missing. This entry point also prints every TEXT event seen before
        // COUNTRIES.
        System.out.println("countriesStateXmlPullParser....>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT){
            if(eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");
            } else if(eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag "+xpp.getName());
                if (xpp.getName().equals("COUNTRIES")){

                    return readCountries(xpp);

                }
            } else if(eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag "+xpp.getName());
            }else if(eventType == XmlPullParser.TEXT) {
                System.out.println("Text "+xpp.getText());
            }
            eventType = xpp.next();
        }
        System.out.println("End document");

        return new CountriesValues();
    }

    /**
     * Turns each COUNTRYCODE child into one CountryValues. The list is attached to countriesValues
     * only after the loop, so if an exception occurs part-way the caller gets no partial result.
     */
    private CountriesValues readCountries(XmlPullParser xpp) throws XmlPullParserException, IOException {

        System.out.println("readCountries....>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        CountriesValues countriesValues = new CountriesValues();

        ArrayList<CountriesValues.CountryValues> arrayCountryValues = new ArrayList<CountriesValues.CountryValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "COUNTRIES");

        int count = 0;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("COUNTRYCODE")) {

                // count numbers the COUNTRYCODE children for the log; the third country logs 3.
                count = count + 1;

                Log.e("count CounryCode....>> ", ""+count);

                arrayCountryValues.add(readCountryCode(xpp, countriesValues));

            } else {

                skip(xpp);
            }
        }

        countriesValues.setArrayCountryVal(arrayCountryValues);

        return countriesValues;
    }

    /**
     * STACTYKEY and STACTYCODE become the country key and name, and STATES holds the country's
     * state list. A second STATES block would replace the first.
     */
    private CountriesValues.CountryValues readCountryCode(XmlPullParser xpp, CountriesValues countriesValues) throws XmlPullParserException, IOException {

        System.out.println("readCountryCode....>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        CountriesValues.CountryValues countryValues = countriesValues.new CountryValues();

        xpp.require(XmlPullParser.START_TAG, ns, "COUNTRYCODE");

        int count = 0;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("STACTYKEY")) {

                countryValues.setCountry_key(readTag(xpp, "STACTYKEY"));
            }
            else if (name.equals("STACTYCODE")){

                countryValues.setCountry_name(readTag(xpp, "STACTYCODE"));
            }
            else if (name.equals("STATES")){

                ArrayList<CountriesValues.CountryValues.StatesValues> state = readStates(xpp,countryValues);

                countryValues.setArrayStateVal(state);
            }

            else {

                skip(xpp);
            }

            // This runs after every child start tag, whether known or skipped, so a country with
            // key, code and states logs 1, 2, 3.
            count = count + 1;

            Log.e("country code occurss", ""+count);
        }
        return countryValues;
    }

    /**
     * Turns each STATE_CODE child into one StatesValues. The logged count runs 1, 2, 3 and so on,
     * per state.
     */
    private ArrayList<CountriesValues.CountryValues.StatesValues> readStates(XmlPullParser xpp, CountriesValues.CountryValues countryValues) throws XmlPullParserException, IOException {

        System.out.println("readCountries....>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        ArrayList<CountriesValues.CountryValues.StatesValues> statesValues = new ArrayList<CountriesValues.CountryValues.StatesValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "STATES");

        int count = 0;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("STATE_CODE")) {

                count = count + 1;

                Log.e("count CounryCode....>> ", ""+count);

                statesValues.add(readStateCode(xpp, countryValues));


            } else {

                skip(xpp);
            }
        }

        return statesValues;
    }

    /**
     * Reads STA_KEY, StateCode, StateName and StateType into one state, an inner object of the
     * given country.
     */
    private CountriesValues.CountryValues.StatesValues readStateCode(XmlPullParser xpp, CountriesValues.CountryValues countryValues) throws XmlPullParserException, IOException {

        System.out.println("readCountryCode....>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        CountriesValues.CountryValues.StatesValues stateValues =countryValues.new StatesValues();

        xpp.require(XmlPullParser.START_TAG, ns, "STATE_CODE");

        int count = 0;

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("STA_KEY")) {

                stateValues.setSTA_KEY(readTag(xpp, "STA_KEY"));
            }

            else if (name.equals("StateCode")){

                stateValues.setStateCode(readTag(xpp, "StateCode"));
            }
            else if (name.equals("StateName")){

                stateValues.setStateName(readTag(xpp, "StateName"));
            }
            else if (name.equals("StateType")){

                stateValues.setStateType(readTag(xpp, "StateType"));
            }

            else {

                skip(xpp);
            }

            // As in readCountryCode, this counts every child start tag, not only the recognised
            // ones.
            count = count + 1;

            Log.e("country code ocr...", ""+count);
        }
        return stateValues;
    }


//************************************************Event List XMLParser************************************************************************************************************

    public ArrayList<EventValues> eventListXmlPullParser(String message_one) throws
            XmlPullParserException, IOException {

        // A reply with no Results tag raises XmlPullParserException("no Results in the reply")
        // instead of returning null or an empty list. An empty Results element gives an empty
        // list.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {

                System.out.println("Start document");

            } else if (eventType == XmlPullParser.START_TAG) {

                System.out.println("Start tag " + xpp.getName());

                if (xpp.getName().equals("Results")) {

                    return readResultRowOfEventList(xpp);

                }

            } else if (eventType == XmlPullParser.END_TAG) {

                System.out.println("End tag " + xpp.getName());
            }

            eventType = xpp.next();
        }

        System.out.println("End document");

        throw new XmlPullParserException("no Results in the reply");
    }

    /**
     * Results holds Result items, each becoming one EventValues in document order.
     */
    public ArrayList<EventValues> readResultRowOfEventList(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<EventValues> eventValuesArrayList = new ArrayList<EventValues>();

        xpp.require(XmlPullParser.START_TAG, ns, "Results");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Result")) {

                eventValuesArrayList.add(readEntryEventList(xpp));

            } else {

                skip(xpp);
            }
        }

        return eventValuesArrayList;
    }

    /**
     * Reads fifteen evt_, tzn_, etp_, loc_ and lct_ fields, all as text, dates and times included.
     * No time-zone conversion happens here, even though tzn_time_zone is read.
     */
    public EventValues readEntryEventList(XmlPullParser xpp) throws XmlPullParserException, IOException {

        EventValues eventValues = new EventValues();

        xpp.require(XmlPullParser.START_TAG,ns,"Result");

        while (xpp.next() != XmlPullParser.END_TAG){

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if(name.equals("evt_key")) {

                eventValues.setEvt_key(readTag(xpp, "evt_key"));
            }else if(name.equals("evt_title")) {

                eventValues.setEvt_title(readTag(xpp, "evt_title"));
            }

            else if(name.equals("evt_short_description")) {

                eventValues.setEvt_short_description(readTag(xpp, "evt_short_description"));
            }

            else if(name.equals("evt_start_date")) {

                eventValues.setEvt_start_date(readTag(xpp, "evt_start_date"));
            }

            else if(name.equals("evt_start_time")) {

                eventValues.setEvt_start_time(readTag(xpp, "evt_start_time"));
            }

            else if(name.equals("evt_end_date")) {

                eventValues.setEvt_end_date(readTag(xpp, "evt_end_date"));
            }

            else if(name.equals("evt_end_time")) {

                eventValues.setEvt_end_time(readTag(xpp, "evt_end_time"));
            }

            else if(name.equals("tzn_time_zone")) {

                eventValues.setTzn_time_zone(readTag(xpp, "tzn_time_zone"));
            }

            else if(name.equals("etp_key")) {

                eventValues.setEtp_key(readTag(xpp, "etp_key"));
            }

            else if(name.equals("etp_code")) {

                eventValues.setEtp_code(readTag(xpp, "etp_code"));
            }

            else if(name.equals("loc_key")) {

                eventValues.setLoc_key(readTag(xpp, "loc_key"));
            }

            else if(name.equals("loc_name")) {

                eventValues.setLoc_name(readTag(xpp, "loc_name"));
            }

            else if(name.equals("loc_url")) {

                eventValues.setLoc_url(readTag(xpp, "loc_url"));
            }

            else if(name.equals("lct_key")) {

                eventValues.setLct_key(readTag(xpp, "lct_key"));
            }

            else if(name.equals("lct_code")) {

                eventValues.setLct_code(readTag(xpp, "lct_code"));
            }

            else{

                skip(xpp);
            }

        }


        return eventValues;
    }


    //************************************Get Event RegistrationType List******************************************************

    public ArrayList<TypesValues.EventRegistrationType> eventRegistrationTypeXmlPullParser(String message_one) throws
            XmlPullParserException, IOException {

        // Like the event list, a reply with no Results tag throws XmlPullParserException rather
        // than returning an empty list.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT){
            if(eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");
            } else if(eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag "+xpp.getName());
                if (xpp.getName().equals("Results")){

                    return readEventRegistrationTypes(xpp);

                }
            } else if(eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag "+xpp.getName());
            }
            eventType = xpp.next();
        }
        System.out.println("End document");

        throw new XmlPullParserException("no Results in the reply");
    }

    /**
     * Results holds Result items, each becoming one EventRegistrationType.
     */
    public ArrayList<TypesValues.EventRegistrationType> readEventRegistrationTypes(XmlPullParser xpp) throws XmlPullParserException, IOException {

        ArrayList<TypesValues.EventRegistrationType> eventTypesArrayList = new ArrayList<TypesValues.EventRegistrationType>();

        xpp.require(XmlPullParser.START_TAG, ns, "Results");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("Result")) {

                eventTypesArrayList.add(readEntryEventRegistrationType(xpp));

            } else {

                skip(xpp);
            }
        }

        return eventTypesArrayList;
    }

    /**
     * Only rgt_key and rgt_code are kept for each registration type.
     */
    public TypesValues.EventRegistrationType readEntryEventRegistrationType(XmlPullParser xpp) throws XmlPullParserException, IOException {

        // EventRegistrationType is an inner class, so a new TypesValues is created for each entry
        // purely as its enclosing instance.
        TypesValues typesValues = new TypesValues();

        TypesValues.EventRegistrationType eventRegistrationType = typesValues.new EventRegistrationType();

        xpp.require(XmlPullParser.START_TAG,ns,"Result");

        while (xpp.next() != XmlPullParser.END_TAG){

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if(name.equals("rgt_key")) {

                eventRegistrationType.setRgt_key(readTag(xpp, "rgt_key"));
            }else if(name.equals("rgt_code")) {

                eventRegistrationType.setRgt_code(readTag(xpp, "rgt_code"));
            }

            else{

                skip(xpp);
            }

        }

        return eventRegistrationType;
    }

    //==========================================================Event Free Flag==========================

    public String CheckEvent(String message_one) throws
            XmlPullParserException, IOException {

        // Returns the evt_free_event_flag text of the first ResultRow. It returns "" when that row
        // lacks the tag and null when no ResultRow exists, so callers can tell the three cases
        // apart.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT){
            if(eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");
            } else if(eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag "+xpp.getName());
                if (xpp.getName().equals("ResultRow")){

                    return readEventFlag(xpp);

                }
            } else if(eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag "+xpp.getName());
            }
            eventType = xpp.next();
        }
        System.out.println("End document");

        return null;
    }

    /**
     * Starts from "" so that a row without the flag yields an empty string. If the flag appears
     * twice, the later value wins.
     */
    public String readEventFlag(XmlPullParser xpp) throws XmlPullParserException, IOException {

        xpp.require(XmlPullParser.START_TAG, ns, "ResultRow");

        String flag = "";

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("evt_free_event_flag")) {

                flag = readTag(xpp,"evt_free_event_flag");

                Log.d("Event Flag ........", flag);

            } else {

                skip(xpp);
            }
        }

        return flag;
    }

    // ------ Price Key XML parser ----------

    public HashMap<String, String> getPriceKey(String message_one) throws
            XmlPullParserException, IOException {

        // Returns the map built from the first Result element anywhere in the reply, or null if
        // there is none.
        HashMap<String, String> params = new HashMap<>();

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        factory.setNamespaceAware(true);

        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(message_one));

        int eventType = xpp.getEventType();

        while (eventType != xpp.END_DOCUMENT){
            if(eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");
            } else if(eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag "+xpp.getName());
                if (xpp.getName().equals("Result")){

                    return readFeesTag(xpp);

                }
            } else if(eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag "+xpp.getName());
            }
            eventType = xpp.next();
        }

        System.out.println("End document");

        return null;
    }

    /**
     * The map keys are the tag names themselves, including the mixed-case prc_Key. A tag absent
     * from the reply is absent from the map, so get returns null for it. A repeated tag replaces
     * the earlier value under the same key.
     */
    public HashMap<String, String> readFeesTag(XmlPullParser xpp) throws XmlPullParserException, IOException {

        HashMap<String, String> params = new HashMap<>();

        xpp.require(XmlPullParser.START_TAG, ns, "Result");

        while (xpp.next() != XmlPullParser.END_TAG) {

            if (xpp.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xpp.getName();

            if (name.equals("prd_key")){

                params.put("prd_key", readTag(xpp,"prd_key"));

            } else if(name.equals("prc_Key")) {

                params.put("prc_Key", readTag(xpp, "prc_Key"));
            }else if(name.equals("ptp_key")) {

                params.put("ptp_key", readTag(xpp, "ptp_key"));

            } else {

                skip(xpp);
            }
        }

        return params;
    }

    //======================================Web User Login XML Parsing=========================================================================================

    public WebUserLoginResponce indMemParser(String message_one) throws XmlPullParserException, IOException {

        // Walks the whole document and dispatches five tag names wherever they appear, all filling
        // one WebUserLoginResponce. A later occurrence of a tag overwrites the earlier one. Tags
        // nested inside a handled element are consumed by its reader and never reach this loop; an
        // Email inside Individual, for example, is skipped by readIndividualEntry. A reply with
        // none of the tags still returns the response object.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xmlPullParser = factory.newPullParser();

        WebUserLoginResponce loginResponce = new WebUserLoginResponce();

        xmlPullParser.setInput(new StringReader(message_one));

        int eventType = xmlPullParser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {

            if (eventType == XmlPullParser.START_TAG) {

                if (xmlPullParser.getName().equals("Individual")) {

                    readIndividualEntry(loginResponce, xmlPullParser);
                } else if(xmlPullParser.getName().equals("Customer")) {

                    // readCustRec returns "" when Customer has no cst_recno child.
                    loginResponce.setCst_recno(readCustRec(xmlPullParser));
                }else if(xmlPullParser.getName().equals("Email")){

                    // This is the one-argument readEmail used for login replies, not the profile
                    // reader that takes a MemberProfileValues.
                    loginResponce.setEml_address(readEmail(xmlPullParser));
                }else if(xmlPullParser.getName().equals("Business_Address")){

                    readAddressEntry(loginResponce,xmlPullParser);
                }else if(xmlPullParser.getName().equals("Business_Phone")){

                    loginResponce.setPhn_number(readBusinessPhone(xmlPullParser));
                }

            }

            // After any reader returns, the parser sits on that element's END_TAG, so next()
            // resumes just after it.
            eventType = xmlPullParser.next();
        }

        System.out.println("End document");

        return loginResponce;
    }

    /**
     * Fills the name, key and token fields from an Individual element. Every value except
     * ind_cst_key is uppercased, including ind_token, so a token "ab12" is stored as "AB12".
     */
    private void readIndividualEntry(WebUserLoginResponce loginResponce, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "Individual");

        while (xmlPullParser.next() != XmlPullParser.END_TAG) {

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xmlPullParser.getName();

            if (name.equals("ind_cst_key")) {

                loginResponce.setInd_cst_key(readTag(xmlPullParser, "ind_cst_key"));
            } else if (name.equals("ind_first_name")) {

                loginResponce.setInd_first_name(readTag(xmlPullParser, "ind_first_name").toUpperCase());
            } else if (name.equals("ind_mid_name")) {

                loginResponce.setInd_mid_name(readTag(xmlPullParser, "ind_mid_name").toUpperCase());
            } else if (name.equals("ind_last_name")) {

                loginResponce.setInd_last_name(readTag(xmlPullParser, "ind_last_name").toUpperCase());
            } else if (name.equals("ind_full_name_cp")) {

                loginResponce.setInd_full_name_cp(readTag(xmlPullParser, "ind_full_name_cp").toUpperCase());
            } else if (name.equals("ind_token")) {

                loginResponce.setInd_token(readTag(xmlPullParser, "ind_token").toUpperCase());
            } else {

                skip(xmlPullParser);
            }
        }
    }

    /**
     * Returns the cst_recno text of a Customer element, or "" when it is missing.
     */
    private String readCustRec(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "Customer");

        String cst_recno = "";

        while (xmlPullParser.next() != XmlPullParser.END_TAG){

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            if (xmlPullParser.getName().equals("cst_recno")){

                cst_recno = readTag(xmlPullParser, "cst_recno");
            } else {

                skip(xmlPullParser);
            }
        }

        return cst_recno;
    }

    /**
     * Returns the eml_address text of an Email element, or "" when it is missing.
     */
    private String readEmail(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "Email");

        String email = "";

        while (xmlPullParser.next() != XmlPullParser.END_TAG){

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            if (xmlPullParser.getName().equals("eml_address")){

                email = readTag(xmlPullParser, "eml_address");
            } else {

                skip(xmlPullParser);
            }
        }

        return email;
    }

    /**
     * Copies the city, state, post code and country of a Business_Address into the response;
     * street lines and other children are skipped.
     */
    private void readAddressEntry(WebUserLoginResponce loginResponce, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "Business_Address");

        while (xmlPullParser.next() != XmlPullParser.END_TAG){

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            String name = xmlPullParser.getName();

            if (name.equals("adr_city")){

                loginResponce.setAdr_city(readTag(xmlPullParser, "adr_city"));
            }else if(name.equals("adr_state")){

                loginResponce.setAdr_state(readTag(xmlPullParser, "adr_state"));
            }else if(name.equals("adr_post_code")){

                loginResponce.setAdr_post_code(readTag(xmlPullParser, "adr_post_code"));
            }else if(name.equals("adr_country")){

                loginResponce.setAdr_country(readTag(xmlPullParser, "adr_country"));
            } else {

                skip(xmlPullParser);
            }
        }
    }

    /**
     * Returns the phn_number text of a Business_Phone, or null when it is missing. This differs
     * from readCustRec and readEmail, which return "".
     */
    private String readBusinessPhone(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "Business_Phone");
        String phn_number = null;
        while (xmlPullParser.next() != XmlPullParser.END_TAG){

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG){

                continue;
            }

            if (xmlPullParser.getName().equals("phn_number")){

                phn_number = readTag(xmlPullParser,"phn_number");
            } else {

                skip(xmlPullParser);
            }
        }
        return phn_number;
    }


    //=============================================MemLoginAuthentication=======================================================================================
    public MemAuthenticationResponce indMemAuth(String message_one) throws XmlPullParserException, IOException {

        // Scans the whole reply and passes every individual element to readMemIndividualEntry, all
        // writing into one response. With two individual elements, the second's values overwrite
        // the first's wherever both have a field. The object is returned even if no individual was
        // found.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xmlPullParser = factory.newPullParser();

        MemAuthenticationResponce loginResponce = new MemAuthenticationResponce();

        xmlPullParser.setInput(new StringReader(message_one));

        int eventType = xmlPullParser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {

            if (eventType == XmlPullParser.START_TAG) {

                if (xmlPullParser.getName().equals("individual")) {

                    readMemIndividualEntry(loginResponce, xmlPullParser);
                }

            }

            eventType = xmlPullParser.next();
        }

        System.out.println("End document");

        return loginResponce;
    }

    /**
     * ind_cst_key, FirstName and LastName are uppercased; cst_key and the other text fields are
     * not. LocalOrganizatiion and RelatedLocalOrganizatiion are containers whose readers return
     * new lists, replacing any earlier list.
     */
    private void readMemIndividualEntry(MemAuthenticationResponce loginResponce, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "individual");

        while (xmlPullParser.next() != XmlPullParser.END_TAG) {

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xmlPullParser.getName();

            if (name.equals("cst_key")) {

                loginResponce.setCst_key(readTag(xmlPullParser, "cst_key"));
            } else if (name.equals("ind_cst_key")) {

                loginResponce.setInd_cst_key(readTag(xmlPullParser, "ind_cst_key").toUpperCase());
            } else if (name.equals("FirstName")) {

                loginResponce.setFirstName(readTag(xmlPullParser, "FirstName").toUpperCase());
            } else if (name.equals("LastName")) {

                loginResponce.setLastName(readTag(xmlPullParser, "LastName").toUpperCase());
            } else if (name.equals("OrganizationName")) {

                loginResponce.setOrganizationName(readTag(xmlPullParser, "OrganizationName"));
            } else if (name.equals("Cstrecno")) {

                loginResponce.setCstrecno(readTag(xmlPullParser, "Cstrecno"));
            } else if (name.equals("Designation")) {

                loginResponce.setDesignation(readTag(xmlPullParser, "Designation"));
            } else if (name.equals("Title")) {

                loginResponce.setTitle(readTag(xmlPullParser, "Title"));
            } else if (name.equals("Phone")) {

                loginResponce.setPhone(readTag(xmlPullParser, "Phone"));
            } else if (name.equals("Email")) {

                loginResponce.setEmail(readTag(xmlPullParser, "Email"));
            } else if (name.equals("MobileAccessFlag")) {

                loginResponce.setMobileAccessFlag(readTag(xmlPullParser, "MobileAccessFlag"));
            } else if (name.equals("LoginUserType")) {

                loginResponce.setLoginUserType(readTag(xmlPullParser, "LoginUserType"));
            } else if (name.equals("LocalOrganizatiion")) {

                loginResponce.setLocalOrganizationList(readLocalOrganization(xmlPullParser));
            } else if (name.equals("RelatedLocalOrganizatiion")) {

                loginResponce.setRelatedLocalOrganizatiionList(readRelatedLocalOrganization(xmlPullParser));
            } else {

                skip(xmlPullParser);
            }
        }
    }

    /**
     * The container and its items share the name RelatedLocalOrganizatiion. Each inner element
     * becomes one entry, and an empty container gives an empty list.
     */
    private ArrayList<MemAuthenticationResponce.RelatedLocalOrganizatiion> readRelatedLocalOrganization(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        ArrayList<MemAuthenticationResponce.RelatedLocalOrganizatiion> relatedLocalOrganization = new ArrayList<MemAuthenticationResponce.RelatedLocalOrganizatiion>();

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "RelatedLocalOrganizatiion");

        while (xmlPullParser.next() != XmlPullParser.END_TAG) {

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            if (xmlPullParser.getName().equals("RelatedLocalOrganizatiion")) {

                relatedLocalOrganization.add(readEntryRelatedLocalOrganization(xmlPullParser));
            } else {

                skip(xmlPullParser);
            }
        }

        return relatedLocalOrganization;
    }

    /**
     * Keeps relatedLocalKey as sent and uppercases relatedLocalName.
     */
    private MemAuthenticationResponce.RelatedLocalOrganizatiion readEntryRelatedLocalOrganization(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        // A new MemAuthenticationResponce is created only as the enclosing instance the inner
        // class needs. It is separate from the response being filled.
        MemAuthenticationResponce memAuthenticationResponce = new MemAuthenticationResponce();
        MemAuthenticationResponce.RelatedLocalOrganizatiion relatedLocalOrganization = memAuthenticationResponce.new RelatedLocalOrganizatiion();

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "RelatedLocalOrganizatiion");

        while (xmlPullParser.next() != XmlPullParser.END_TAG) {

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xmlPullParser.getName();

            if (name.equals("relatedLocalKey")) {

                relatedLocalOrganization.setRelatedLocalKey(readTag(xmlPullParser, "relatedLocalKey"));
            } else if (name.equals("relatedLocalName")) {

                relatedLocalOrganization.setRelatedLocalName(readTag(xmlPullParser, "relatedLocalName").toUpperCase());
            } else {

                skip(xmlPullParser);
            }
        }

        return relatedLocalOrganization;
    }


    /**
     * The container and its items share the name LocalOrganizatiion. Each inner element becomes
     * one LocalOrganizatiion entry.
     */
    private ArrayList<MemAuthenticationResponce.LocalOrganizatiion> readLocalOrganization(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        ArrayList<MemAuthenticationResponce.LocalOrganizatiion> localOrganizations = new ArrayList<MemAuthenticationResponce.LocalOrganizatiion>();

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "LocalOrganizatiion");

        while (xmlPullParser.next() != XmlPullParser.END_TAG) {

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            if (xmlPullParser.getName().equals("LocalOrganizatiion")) {

                localOrganizations.add(readEntryLocalOrganization(xmlPullParser));
            } else {

                skip(xmlPullParser);
            }
        }

        return localOrganizations;
    }

    /**
     * Uppercases Local_org_cst_key, Organization and RelationshipCode, and keeps ixo_key as sent.
     * A throwaway MemAuthenticationResponce serves as the enclosing instance for the entry object.
     */
    private MemAuthenticationResponce.LocalOrganizatiion readEntryLocalOrganization(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {

        MemAuthenticationResponce memAuthenticationResponce = new MemAuthenticationResponce();
        MemAuthenticationResponce.LocalOrganizatiion localOrganization = memAuthenticationResponce.new LocalOrganizatiion();

        xmlPullParser.require(XmlPullParser.START_TAG, ns, "LocalOrganizatiion");

        while (xmlPullParser.next() != XmlPullParser.END_TAG) {

            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {

                continue;
            }

            String name = xmlPullParser.getName();

            if (name.equals("ixo_key")) {

                localOrganization.setIxoKey(readTag(xmlPullParser, "ixo_key"));
            } else if (name.equals("Local_org_cst_key")) {

                localOrganization.setLocalOrgCstKey(readTag(xmlPullParser, "Local_org_cst_key").toUpperCase());
            } else if (name.equals("Organization")) {

                localOrganization.setOrganization(readTag(xmlPullParser, "Organization").toUpperCase());
            } else if (name.equals("RelationshipCode")) {

                localOrganization.setRelationshipCode(readTag(xmlPullParser, "RelationshipCode").toUpperCase());
            } else {

                skip(xmlPullParser);
            }
        }

        return localOrganization;
    }

}
