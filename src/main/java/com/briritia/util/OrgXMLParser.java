/*
 * Turns an XML response string into OrganizationProfileValues objects with a namespace-aware
 * XmlPullParser, reading the stream once from start to end. orgParser finds the organizations
 * element and hands the one shared parser down through readOrgEntry and readEntry, which fill a
 * single profile from its child elements. Each repeating group goes to a list reader, which calls
 * a per-entry reader to build one inner-class object. For the expected layout, each list and entry
 * reader starts on its own start tag and leaves the parser on the matching end tag, and the
 * callers' loops depend on that order. Leaf values are read through readTag and readText, and
 * unknown elements are dropped with skip.
 */
package com.briritia.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import com.briritia.util.OrganizationProfileValues.DuesSetup;
import com.briritia.util.OrganizationProfileValues.DuesSetup.DuesSetupDetail;
import com.briritia.util.OrganizationProfileValues.LmrRelation;
import com.briritia.util.OrganizationProfileValues.LmrRelationAFP;
import com.briritia.util.OrganizationProfileValues.LmrRelationActive;
import com.briritia.util.OrganizationProfileValues.Membership;
import com.briritia.util.OrganizationProfileValues.OrgAddress;
import com.briritia.util.OrganizationProfileValues.OrgCommitteeParticipation;
import com.briritia.util.OrganizationProfileValues.OrgIndividuals;
import com.briritia.util.OrganizationProfileValues.OrgPhone;
import com.briritia.util.OrganizationProfileValues.OrgRelatedOrganizations;

/**
 * Has no per-call state apart from the parser passed from method to method, and its only field is
 * the namespace constant, so one instance can parse separate responses.
 */
public class OrgXMLParser {
	 /**
	  * Passed as the namespace to every require call. XmlPullParser.require does not check the
	  * namespace when it is null, so only the event type and the local name are matched.
	  */
	 private static final String ns = null;
	 
	/**
	 * Scans events until the first start tag named organizations and returns whatever readOrgEntry
	 * yields for it, which is null when that element has no organization child. If the document
	 * has no organizations element, the loop reaches END_DOCUMENT and the empty list created up
	 * front is returned. Malformed XML surfaces as an XmlPullParserException from next.
	 */
	public ArrayList<OrganizationProfileValues> orgParser(String response)throws XmlPullParserException, IOException {
		 ArrayList<OrganizationProfileValues> arrayOrgProfileValues = new ArrayList<OrganizationProfileValues>();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	    // With namespace awareness, getName returns the local name without any prefix, so the name
	    // comparisons in every reader also match prefixed elements.
	    factory.setNamespaceAware(true);
	    XmlPullParser xpp = factory.newPullParser();
	    xpp.setInput(new StringReader(response));
	    int eventType = xpp.getEventType();
	    // Only start tags are inspected, and events are stepped over one at a time instead of
	    // skipped as subtrees, so an organizations element is found at any depth.
	    while (eventType != XmlPullParser.END_DOCUMENT){
	          if (eventType == XmlPullParser.START_TAG) {
	        	  if (xpp.getName().equals("organizations")) { 
	        		  // Returning here means nothing after the organizations element is ever read,
	        		  // including a second organizations element.
	        		  arrayOrgProfileValues= readOrgEntry(xpp);
	        		  return arrayOrgProfileValues;
	        	  } 
	          } 
	          eventType = xpp.next();
	     } 
		return arrayOrgProfileValues;
	 }
	
	/**
	 * Called with the parser on the organizations start tag. Text and other non-start events
	 * between children are passed over by the continue, and the first organization start tag is
	 * handed to readEntry, whose list is returned at once. If the loop reaches an end tag first,
	 * the method returns null, which orgParser passes straight to its caller.
	 */
	private ArrayList<OrganizationProfileValues> readOrgEntry(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, ns, "organizations");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			// Only the first organization tag is read

			if (name.equals("organization")) { 
				return readEntry(parser);
			}
		}  
		return null;
	}

  /**
   * Builds one OrganizationProfileValues from the children of a single organization element and
   * returns it wrapped in a new list. Simple fields are read with readTag, and each repeating
   * group is read by its list reader. A child that appears twice overwrites the earlier value,
   * because each branch calls a setter.
   */
  private ArrayList<OrganizationProfileValues> readEntry(XmlPullParser parser) throws XmlPullParserException, IOException {
	 parser.require(XmlPullParser.START_TAG, ns, "organization");
	 ArrayList<OrganizationProfileValues> arrayOrgProfileValues = new ArrayList<OrganizationProfileValues>();
	 // This one profile is shared by every branch below and passed into the list readers, so their
	 // entries are created as inner objects of it.
	 OrganizationProfileValues orgProfileValues = new OrganizationProfileValues();
     // The loop ends on the organization end tag only because every branch consumes its whole
     // child. readTag stops on the child's end tag, the list readers stop on their wrapper's end
     // tag, and skip swallows any other subtree.
     while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            	continue;
            }
            String name = parser.getName();
            if (name.equals("cst_key")) { 
            	orgProfileValues.setCst_key(readTag(parser,"cst_key"));
            }else if (name.equals("org_cst_key")) { 
            	orgProfileValues.setOrg_cst_key(readTag(parser,"org_cst_key"));
            }else if (name.equals("PrimaryContactKey")) { 
            	orgProfileValues.setPrimaryContactKey(readTag(parser,"PrimaryContactKey"));
            }else if (name.equals("OrganizationType")) { 
            	orgProfileValues.setOrganizationType(readTag(parser,"OrganizationType"));
            }else if (name.equals("OrganizationName")) {
            	// Organization name and primary contact are stored upper-cased. An empty element
            	// gives an empty string from readTag, so toUpperCase is not called on null here.
            	orgProfileValues.setOrganizationName(readTag(parser,"OrganizationName").toUpperCase());
        	}else if (name.equals("PrimaryContact")) {
        		orgProfileValues.setPrimaryContact(readTag(parser,"PrimaryContact").toUpperCase());
        	}else if (name.equals("Phone")) {
        		orgProfileValues.setPhone(readTag(parser,"Phone"));
        	}else if (name.equals("Email")) {
        		orgProfileValues.setEmailId(readTag(parser,"Email"));
        	}else if (name.equals("ProfileLabel")) {
        		orgProfileValues.setProfileLabel(readTag(parser,"ProfileLabel"));
        	}else if (name.equals("CstMember")) {
        		orgProfileValues.setCstMember(readTag(parser,"CstMember"));
        	}else if (name.equals("CstMemberJoinDate")) {
        		orgProfileValues.setCstMemberJoinDate(readTag(parser,"CstMemberJoinDate"));
        	}else if (name.equals("CstMemberType")) {
        		orgProfileValues.setCstMemberType(readTag(parser,"CstMemberType"));
        	}else if (name.equals("Phones")) {
        		orgProfileValues.setArrayOrgPhone(readPhones(parser,orgProfileValues));
        	}else if (name.equals("Addresses")) {
        		orgProfileValues.setArrayOrgAdds(readAddresses(parser,orgProfileValues));
        	}else if (name.equals("Individuals")) {
        		orgProfileValues.setArrayOrgInd(readIndividuals(parser,orgProfileValues));
        	}else if (name.equals("Membership")) {
        		orgProfileValues.setArrayOrgMembership(readMembership(parser,orgProfileValues));
        	}else if (name.equals("CommitteeParticipation")) {
        		orgProfileValues.setArrayOrgCommitteeParticipant(readCommitteeParticipation(parser,orgProfileValues));	
        	}else if (name.equals("LMRRelation")) {
        		orgProfileValues.setArrayOrgLmrRelation(readLmrRelation(parser,orgProfileValues));	
        	}else if (name.equals("LMRRelationActives")) {
        		orgProfileValues.setArrayOrgLmrRelationActive(readLmrRelationActive(parser,orgProfileValues));
        	}else if (name.equals("LMRRelationAFPS")) {
        		orgProfileValues.setArrayOrgLmrRelationAFP(readLmrRelationAFP(parser,orgProfileValues));	
        	}else if (name.equals("RelatedOrganization")) {
        		orgProfileValues.setArrayOrgRelatedOrganization(readRelatedOrganizations(parser,orgProfileValues));	
        	}else if (name.equals("DuesSetup")) {
        		orgProfileValues.setArrayOrgDuesSetup(readDuesSetup(parser,orgProfileValues));	
        	}else {
                // Unrecognised children are dropped together with everything inside them, so their
                // inner tags are never mistaken for the organization's own fields.
                skip(parser);
            }
       }
	// The profile is added even when no known child was found, so on return the list holds exactly
	// one element.
	arrayOrgProfileValues.add(orgProfileValues);
	return arrayOrgProfileValues;
  }
  /**
   * Reads the LMRRelationAFPS wrapper. Each LMRRelationAFP child becomes one entry in document
   * order, and a wrapper with no entries yields an empty list rather than null.
   */
  private ArrayList<OrganizationProfileValues.LmrRelationAFP> readLmrRelationAFP(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
	ArrayList<LmrRelationAFP> arrayLmrRelationAFP = new ArrayList<LmrRelationAFP>();
	parser.require(XmlPullParser.START_TAG, ns, "LMRRelationAFPS");
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("LMRRelationAFP")) {
        	arrayLmrRelationAFP.add(readEntryLmrRelationAFP(parser,orgProfile));
        } 
    }  
    return arrayLmrRelationAFP;
  } 

  /**
   * Reads one LMRRelationAFP element into a new entry. Children not listed are skipped, and a
   * child that is absent leaves that field as the entry's constructor set it.
   */
  private OrganizationProfileValues.LmrRelationAFP readEntryLmrRelationAFP(org.xmlpull.v1.XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
    // Inner-class instances are created through the outer profile, so each entry is bound to the
    // profile it was read for.
    LmrRelationAFP lmrRelationAFP1 = orgProfile.new LmrRelationAFP();
    parser.require(XmlPullParser.START_TAG, ns, "LMRRelationAFP");
  while (parser.next() != XmlPullParser.END_TAG) {
	       if (parser.getEventType() != XmlPullParser.START_TAG) {
	       	continue;
	       }
        String name = parser.getName();
           if (name.equals("ixo_key")) {
        	  String ixoKey = readTag(parser,"ixo_key");
           	  lmrRelationAFP1.setIxo_key(ixoKey);
           }else if (name.equals("ind_cst_key")) {
        	  String indCstKey = readTag(parser,"ind_cst_key");
        	  lmrRelationAFP1.setInd_cst_key(indCstKey);
           }else if (name.equals("Name")) {
	          String name1 = readTag(parser,"Name");	
	          lmrRelationAFP1.setName(name1);
           }else if (name.equals("Type")) {
        	   String Type = readTag(parser,"Type");	
        	   lmrRelationAFP1.setType(Type);
           }else if (name.equals("StartDate")) {
        	   String startDate = readTag(parser,"StartDate");	
        	   lmrRelationAFP1.setStartDate(startDate);
           }else if (name.equals("EndDate")) {
        	   String EndDate = readTag(parser,"EndDate");
        	   lmrRelationAFP1.setEndDate(EndDate);	
           }else if (name.equals("PrimaryAffiliation")) {
        	   String primaryAffiliation = readTag(parser,"PrimaryAffiliation"); 
        	  lmrRelationAFP1.setPrimaryAffiliation(primaryAffiliation);
           }else if (name.equals("MembershipMarkRemovalStatus")) {
        	  String MembershipMarkRemovalStatus = readTag(parser,"MembershipMarkRemovalStatus"); 
        	  lmrRelationAFP1.setMembershipMarkRemovalStatus(MembershipMarkRemovalStatus);
           }else {
	       skip(parser);
       }
    }
	  return lmrRelationAFP1;
  }
  /**
   * Follows the same pattern as the AFP list reader, for the LMRRelationActives wrapper and its
   * LMRRelationActive children.
   */
  private ArrayList<OrganizationProfileValues.LmrRelationActive> readLmrRelationActive(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
	ArrayList<LmrRelationActive> arrayLmrRelationActive = new ArrayList<LmrRelationActive>();
	parser.require(XmlPullParser.START_TAG, ns, "LMRRelationActives");
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("LMRRelationActive")) {
        	arrayLmrRelationActive.add(readEntryLmrRelationActive(parser,orgProfile));
        } 
    }  
	return arrayLmrRelationActive;
  } 
  
  /**
   * Reads the same core fields as the other relation entries, plus EmailAddress and Phone. The
   * Phone child is stored through setPhoneNo.
   */
  private OrganizationProfileValues.LmrRelationActive readEntryLmrRelationActive(org.xmlpull.v1.XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
    LmrRelationActive lmrRelationActive1 = orgProfile.new LmrRelationActive();
    parser.require(XmlPullParser.START_TAG, ns, "LMRRelationActive");
    while (parser.next() != XmlPullParser.END_TAG) {
	       if (parser.getEventType() != XmlPullParser.START_TAG) {
	       	continue;
	       }
           String name = parser.getName();
           if (name.equals("ixo_key")) {
           	lmrRelationActive1.setIxo_key(readTag(parser,"ixo_key"));
           }else if (name.equals("ind_cst_key")) {
        	  lmrRelationActive1.setInd_cst_key(readTag(parser,"ind_cst_key"));
           }else if (name.equals("Name")) {
	          lmrRelationActive1.setName(readTag(parser,"Name"));	
           }else if (name.equals("Type")) {
        	  lmrRelationActive1.setType(readTag(parser,"Type"));	
           }else if (name.equals("StartDate")) {
        	  lmrRelationActive1.setStartDate(readTag(parser,"StartDate"));	
           }else if (name.equals("EndDate")) {
        	  lmrRelationActive1.setEndDate(readTag(parser,"EndDate"));	
           }else if (name.equals("PrimaryAffiliation")) {
        	  lmrRelationActive1.setPrimaryAffiliation(readTag(parser,"PrimaryAffiliation")); 
           }else if (name.equals("EmailAddress")) {
        	  lmrRelationActive1.setEmailAddress(readTag(parser,"EmailAddress")); 
           }else if (name.equals("Phone")) {
        	  lmrRelationActive1.setPhoneNo(readTag(parser,"Phone")); 
           }else if (name.equals("MembershipMarkRemovalStatus")) {
        	  lmrRelationActive1.setMembershipMarkRemovalStatus(readTag(parser,"MembershipMarkRemovalStatus")); 
           }else {
	       skip(parser);
       }
    }
	  return lmrRelationActive1;
  }
  /**
   * Here the wrapper and each entry share the name LMRRelation. For example, with
   * <LMRRelation><LMRRelation><Name>A</Name></LMRRelation></LMRRelation>, this method checks the
   * outer start tag and the loop meets the inner start tag and calls readEntryLmrRelation. That
   * call returns on the inner end tag, and the next call to next reaches the outer end tag, so the
   * loop ends with one entry.
   */
  private ArrayList<OrganizationProfileValues.LmrRelation> readLmrRelation(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
	ArrayList<LmrRelation> arrayLmrRelation = new ArrayList<LmrRelation>();
	parser.require(XmlPullParser.START_TAG, ns, "LMRRelation");
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("LMRRelation")) {
        	arrayLmrRelation.add(readEntryLmrRelation(parser,orgProfile));
        } 
    }  
	return arrayLmrRelation;
  } 
  
  /**
   * Entered on an inner LMRRelation start tag, so this require repeats the name check
   * readLmrRelation has already made.
   */
  private OrganizationProfileValues.LmrRelation readEntryLmrRelation(org.xmlpull.v1.XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
    LmrRelation lmrRelation1 = orgProfile.new LmrRelation();
    parser.require(XmlPullParser.START_TAG, ns, "LMRRelation");
    while (parser.next() != XmlPullParser.END_TAG) {
	       if (parser.getEventType() != XmlPullParser.START_TAG) {
	       	continue;
	       }
           String name = parser.getName();
           if (name.equals("ixo_key")) {
           	lmrRelation1.setIxo_key(readTag(parser,"ixo_key"));
           }else if (name.equals("ind_cst_key")) {
        	  lmrRelation1.setInd_cst_key(readTag(parser,"ind_cst_key"));
           }else if (name.equals("Name")) {
	          lmrRelation1.setName(readTag(parser,"Name"));	
           }else if (name.equals("Type")) {
        	  lmrRelation1.setType(readTag(parser,"Type"));	
           }else if (name.equals("StartDate")) {
        	  lmrRelation1.setStartDate(readTag(parser,"StartDate"));	
           }else if (name.equals("EndDate")) {
        	  lmrRelation1.setEndDate(readTag(parser,"EndDate"));	
           }else if (name.equals("PrimaryAffiliation")) {
        	  lmrRelation1.setPrimaryAffiliation(readTag(parser,"PrimaryAffiliation")); 
           }else {
	       skip(parser);
       }
    }
	  return lmrRelation1;
  }
  /**
   * The wrapper and its entries are both named DuesSetup and are read the same way as LMRRelation:
   * the outer element is checked here, and each inner DuesSetup becomes one entry.
   */
  private ArrayList<OrganizationProfileValues.DuesSetup> readDuesSetup(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
	ArrayList<DuesSetup> arrayDuesSetup = new ArrayList<DuesSetup>();
	parser.require(XmlPullParser.START_TAG, ns, "DuesSetup");
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("DuesSetup")) {
        	arrayDuesSetup.add(readEntryDuesSetup(parser,orgProfile));
        } 
    }  
	return arrayDuesSetup;
  } 
  /**
   * Reads one dues setup. Its DuesSetupDetail child is itself a wrapper of DuesSetupDetail
   * entries, so the details nest one level deeper than the other groups.
   */
  private OrganizationProfileValues.DuesSetup readEntryDuesSetup(org.xmlpull.v1.XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
    DuesSetup duesSetup1 = orgProfile.new DuesSetup();
    parser.require(XmlPullParser.START_TAG, ns, "DuesSetup");
    while (parser.next() != XmlPullParser.END_TAG) {
	       if (parser.getEventType() != XmlPullParser.START_TAG) {
	       	continue;
	       }
           String name = parser.getName();
           if (name.equals("c02_org_cst_key")) {
        	   duesSetup1.setC02_org_cst_key(readTag(parser,"c02_org_cst_key"));
           }else if (name.equals("membership")) {
        	   duesSetup1.setMembership(readTag(parser,"membership"));
           }else if (name.equals("duesyear")) {
        	   duesSetup1.setDuesyear(readTag(parser,"duesyear"));
           }else if (name.equals("DuesSetupDetail")) {
        	   // The dues setup being built is passed down because DuesSetupDetail is an inner
        	   // class of DuesSetup, and each detail is created through it.
        	   duesSetup1.setArrayDuesSetupDetail(readDuesDetail(parser,duesSetup1));
           }else {
	       skip(parser);
        }
    }
	  return duesSetup1;
  }
  /**
   * Builds the detail list for one dues setup. A wrapper with three inner DuesSetupDetail elements
   * yields three details, in document order.
   */
  private ArrayList<DuesSetupDetail> readDuesDetail(XmlPullParser parser,DuesSetup duesSetup) throws XmlPullParserException, IOException {
	ArrayList<DuesSetupDetail> arrayDuesSetupDetail = new ArrayList<DuesSetupDetail>();
	parser.require(XmlPullParser.START_TAG, ns, "DuesSetupDetail");
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("DuesSetupDetail")) {
        	// Each detail is appended only after readEntryDuesDetail has read it fully and
        	// returned on its end tag.
        	arrayDuesSetupDetail.add(readEntryDuesDetail(parser,arrayDuesSetupDetail,duesSetup));
        } 
    }  
	return arrayDuesSetupDetail;
  } 
  /**
   * Reads c03_key, category, membertype, price and order as plain strings. Nothing is converted to
   * a number here, so a price stays exactly as written in the XML.
   */
  private DuesSetupDetail readEntryDuesDetail(XmlPullParser parser,ArrayList<DuesSetupDetail> arrayDuesSetupDetail,DuesSetup duesSetup) throws XmlPullParserException, IOException {
    // The detail is created as an inner object of the given dues setup, not of the organization
    // profile.
    DuesSetupDetail duesSetupDetail1 = duesSetup.new DuesSetupDetail();
    parser.require(XmlPullParser.START_TAG, ns, "DuesSetupDetail");
    while (parser.next() != XmlPullParser.END_TAG) {
	       if (parser.getEventType() != XmlPullParser.START_TAG) {
	       	continue;
	       }
           String name = parser.getName();
           if (name.equals("c03_key")) {
        	   duesSetupDetail1.setC03_key(readTag(parser,"c03_key"));
           }else if (name.equals("category")) {
        	   duesSetupDetail1.setCategory(readTag(parser,"category"));
           }else if (name.equals("membertype")) {
        	   duesSetupDetail1.setMembertype(readTag(parser,"membertype"));
           }else if (name.equals("price")) {
        	   duesSetupDetail1.setPrice(readTag(parser,"price"));
           }else if (name.equals("order")) {
        	   duesSetupDetail1.setOrder(readTag(parser,"order"));
           }else {
	       skip(parser);
        }
    }
	  return duesSetupDetail1;
  }
  /**
   * Reads the RelatedOrganization wrapper, whose entries carry the same element name, using the
   * outer-then-inner pattern described for LMRRelation.
   */
  private ArrayList<OrganizationProfileValues.OrgRelatedOrganizations> readRelatedOrganizations(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
	ArrayList<OrgRelatedOrganizations> arrayRelatedOrganizations = new ArrayList<OrgRelatedOrganizations>();
	parser.require(XmlPullParser.START_TAG, ns, "RelatedOrganization");
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("RelatedOrganization")) {
        	arrayRelatedOrganizations.add(readEntryRelatedOrganization(parser,orgProfile));
        } 
    }  
	return arrayRelatedOrganizations;
  } 
  
  /**
   * Fills one related-organization entry from its key, relationship and start date children.
   * Unknown children are skipped as whole subtrees.
   */
  private OrganizationProfileValues.OrgRelatedOrganizations readEntryRelatedOrganization(org.xmlpull.v1.XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
    OrgRelatedOrganizations orgRelatedOrganizations1 = orgProfile.new OrgRelatedOrganizations();
    parser.require(XmlPullParser.START_TAG, ns, "RelatedOrganization");
    while (parser.next() != XmlPullParser.END_TAG) {
	       if (parser.getEventType() != XmlPullParser.START_TAG) {
	       	continue;
	       }
           String name = parser.getName();
           if (name.equals("cxckey")) {
           	orgRelatedOrganizations1.setCxckey(readTag(parser,"cxckey"));
           }else if (name.equals("relatedcstkey")) {
        	orgRelatedOrganizations1.setCxccstkeygoto(readTag(parser,"relatedcstkey"));
           }else if (name.equals("cstkey")) {
        	 orgRelatedOrganizations1.setCstkey(readTag(parser,"cstkey"));	
           }else if (name.equals("cxccstkeygoto")) {
        	 orgRelatedOrganizations1.setCxccstkeygoto(readTag(parser,"cxccstkeygoto"));	
           }else if (name.equals("Relatedto")) {
        	 orgRelatedOrganizations1.setRelatedto(readTag(parser,"Relatedto"));	
           }else if (name.equals("Relationship")) {
        	 orgRelatedOrganizations1.setRelationship(readTag(parser,"Relationship"));	
           }else if (name.equals("StartDate")) {
        	 orgRelatedOrganizations1.setStartDate(readTag(parser,"StartDate")); 
           }else {
	       skip(parser);
           }
    }
	  return orgRelatedOrganizations1;
  }
  /**
   * Reads the CommitteeParticipation wrapper and its CommitteeParticipation entries with the same
   * outer-then-inner pattern as LMRRelation.
   */
  private ArrayList<OrganizationProfileValues.OrgCommitteeParticipation> readCommitteeParticipation(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
	ArrayList<OrgCommitteeParticipation> arrayCommitteeParticipation = new ArrayList<OrgCommitteeParticipation>();
	parser.require(XmlPullParser.START_TAG, ns, "CommitteeParticipation");
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("CommitteeParticipation")) {
        	arrayCommitteeParticipation.add(readEntryCommitteeParticipation(parser,orgProfile));
        } 
    }  
	return arrayCommitteeParticipation;
 } 
  
 /**
  * Reads one committee participation: its key, the individual's key and name, and the committee
  * name, position and start date.
  */
 private OrganizationProfileValues.OrgCommitteeParticipation readEntryCommitteeParticipation(org.xmlpull.v1.XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
    OrgCommitteeParticipation orgcommitteeParticipation1 = orgProfile.new OrgCommitteeParticipation();
    parser.require(XmlPullParser.START_TAG, ns, "CommitteeParticipation");
    while (parser.next() != XmlPullParser.END_TAG) {
	       if (parser.getEventType() != XmlPullParser.START_TAG) {
	       	continue;
	       }
           String name = parser.getName();
           if (name.equals("cmc_key")) {
        	   String cmc_key = (readTag(parser,"cmc_key"));
        	   orgcommitteeParticipation1.setCmcKey(cmc_key);
           }else if (name.equals("Individualcstkey")) {
        	String Chaptercstkey = (readTag(parser,"Individualcstkey"));
        	orgcommitteeParticipation1.setIndividualCstKey(Chaptercstkey);
           }else if (name.equals("IndividualName")) {
        	String IndividualName = (readTag(parser,"IndividualName"));
        	orgcommitteeParticipation1.setIndividualName(IndividualName);
           }else if (name.equals("CommitteeName")) {
           String AreaCstKey = (readTag(parser,"CommitteeName"));
           orgcommitteeParticipation1.setCommitteeName(AreaCstKey);
           }else if (name.equals("CommitteePosition")) {
        	String TreeCstKey = (readTag(parser,"CommitteePosition"));
        	orgcommitteeParticipation1.setCommitteePosition(TreeCstKey);
           }else if (name.equals("CommitteeStartDate")) {
       	   String startDate = (readTag(parser,"CommitteeStartDate"));
       	orgcommitteeParticipation1.setCommitteeStartDate(startDate);
           }else {
	       skip(parser);
       }
    }
	  return orgcommitteeParticipation1;
  }
   // Skips the current element together with all of its nested elements
   private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
    // skip must start on a start tag. On any other event there is no element to drop, and it fails
    // at once with IllegalStateException.
    if (parser.getEventType() != XmlPullParser.START_TAG) 
        throw new IllegalStateException();
    // depth counts the elements still open, starting at 1 for the current one. For
    // <X><A/><B>t</B></X>: start A makes 2, end A makes 1, start B makes 2, the text leaves it
    // unchanged, end B makes 1 and end X makes 0, so the loop stops with the parser on X's end
    // tag.
    int depth = 1;
    while (depth != 0) {
       // Only tag events change depth; text and other events leave it as it is.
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
   
   /**
    * Membership is another wrapper named like its entries: the outer Membership holds inner
    * Membership elements, and each is read by readEntryMemMembership.
    */
   private ArrayList<Membership> readMembership(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
	   ArrayList<Membership> arrayMembership = new ArrayList<Membership>();
	   parser.require(XmlPullParser.START_TAG, ns, "Membership");
     while (parser.next() != XmlPullParser.END_TAG) {
         if ((parser.getEventType() != XmlPullParser.START_TAG)) {
             continue;
         }
         String name = parser.getName();
         if (name.equals("Membership")) {
        	 arrayMembership.add(readEntryMemMembership(parser,orgProfile));	 
         }
     }  
     return arrayMembership;
 } 
   
  /**
   * Reads one membership record's keys, type, member type, chapter name and join, start and end
   * dates, all kept as strings.
   */
  private OrganizationProfileValues.Membership readEntryMemMembership(org.xmlpull.v1.XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
     Membership membership1 = orgProfile.new Membership();
     parser.require(XmlPullParser.START_TAG, ns, "Membership");
     while (parser.next() != XmlPullParser.END_TAG) {
 	       if (parser.getEventType() != XmlPullParser.START_TAG) {
 	       	continue;
 	       }
            String name = parser.getName();
            if (name.equals("mbr_key")) {
            	membership1.setMbrKey(readTag(parser,"mbr_key"));
            }else if (name.equals("mbr_cst_key")) {
            	membership1.setMbrCstKey(readTag(parser,"mbr_cst_key"));
            }else if (name.equals("type")) {
                	membership1.setType(readTag(parser,"type"));
            }else if (name.equals("member_type")) {
            	membership1.setMemberType(readTag(parser,"member_type"));
            }else if (name.equals("chapter_name")) {
                membership1.setChapterName(readTag(parser,"chapter_name"));
            }else if (name.equals("member_join_date")) {
            	membership1.setMemberJoinDate(readTag(parser,"member_join_date"));
            }else if (name.equals("member_start_date")) {
            	membership1.setMemberStartDate(readTag(parser,"member_start_date"));
            }else if (name.equals("member_end_date")) {
            	membership1.setMemberEndDate(readTag(parser,"member_end_date"));
            }else {
 	       skip(parser);
         }
     }
 	  return membership1;
   }
  
	/**
	 * Reads a leaf element that holds only text. It must start on the start tag named tagName and
	 * returns with the parser on that element's end tag, which lets the callers' loops go on to
	 * the next sibling. For <Type>Work</Type> it returns Work, and for <Type/> or <Type></Type> it
	 * returns an empty string.
	 */
	private String readTag(XmlPullParser parser,String tagName) throws IOException,XmlPullParserException
	{
	    parser.require(XmlPullParser.START_TAG, ns, tagName);
	    String title = readText(parser);
	    // Confirms that readText stopped on the matching end tag. An element that contains child
	    // tags fails here with an XmlPullParserException.
	    parser.require(XmlPullParser.END_TAG, ns,tagName);
	    return title.toString();
	 }
	
	/**
	 * Moves one event past the start tag. If that event is text, the text is captured and nextTag
	 * advances to the following tag, normally the closing one. Otherwise, as for an empty element,
	 * the parser is already on the end tag and the empty string is returned.
	 */
	private String readText(XmlPullParser parser) throws IOException, XmlPullParserException 
	{    
		String result = "";
	    if (parser.next() == XmlPullParser.TEXT) {
	        result = parser.getText();
	        // nextTag skips whitespace and throws an XmlPullParserException unless the next event
	        // after it is a start or end tag.
	        parser.nextTag();
	    }
	    return result;
	} 
	
	/**
	 * Reads the Phones wrapper, turning each Phone child into an OrgPhone. Inside Phones a Phone
	 * element is an entry with children, while directly under organization it is a plain text
	 * field read by readEntry, so the meaning of the name depends on its parent.
	 */
	private ArrayList<OrganizationProfileValues.OrgPhone> readPhones(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
     ArrayList<OrgPhone> arrayPhones = new ArrayList<OrganizationProfileValues.OrgPhone>();
     parser.require(XmlPullParser.START_TAG, ns, "Phones");
     while (parser.next() != XmlPullParser.END_TAG) {
         if ((parser.getEventType() != XmlPullParser.START_TAG)) {
             continue;
         }
         String name = parser.getName();
         if (name.equals("Phone")) {
        	  arrayPhones.add(readEntryPhone(parser,orgProfile));	 
         }
     }  
     return arrayPhones;
 } 
   
  /**
   * Reads one phone entry's keys, type, number, PrimaryFlag and Editflag as strings. The Type
   * child is stored through setPhType.
   */
  private OrganizationProfileValues.OrgPhone readEntryPhone(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
     parser.require(XmlPullParser.START_TAG, ns, "Phone");
     OrganizationProfileValues.OrgPhone orgPhone1 = orgProfile.new OrgPhone();
     while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            continue;
        }
        String name = parser.getName();
        if (name.equals("cph_key")) { 
     	    orgPhone1.setCph_key(readTag(parser,"cph_key"));
        }else if (name.equals("cph_pht_key")) {
        	orgPhone1.setCph_pht_key(readTag(parser,"cph_pht_key"));
        }else if (name.equals("phn_key")) {
         	orgPhone1.setPhn_key(readTag(parser,"phn_key"));
        }else if (name.equals("Type")) {
        	orgPhone1.setPhType(readTag(parser,"Type"));
        }else if (name.equals("PhoneNumber")) {
        	orgPhone1.setPhoneNumber(readTag(parser,"PhoneNumber"));
         }else if (name.equals("PrimaryFlag")) {
         	orgPhone1.setPrimaryFlag(readTag(parser,"PrimaryFlag"));
         }else if (name.equals("Editflag")) {
         	orgPhone1.setEditFlag(readTag(parser,"Editflag"));
          }else {
              skip(parser);
          }
       }
     return orgPhone1;
   }
   
  /**
   * Collects each Address child of Addresses into an OrgAddress, in document order. A wrapper with
   * no entries yields an empty list.
   */
  private ArrayList<OrganizationProfileValues.OrgAddress> readAddresses(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
     ArrayList<OrgAddress> oArrayAddress = new ArrayList<OrganizationProfileValues.OrgAddress>();
     parser.require(XmlPullParser.START_TAG, ns, "Addresses");
     while (parser.next() != XmlPullParser.END_TAG) {
        if ((parser.getEventType() != XmlPullParser.START_TAG)) {
             continue;
         }
         String name = parser.getName();
         if (name.equals("Address")) {
         	oArrayAddress.add(readEntryAddress(parser,orgProfile));	 
         }
     }  
     return oArrayAddress;
 } 
   
   /**
    * Reads one address: its keys, type, two street lines, city, state, country, zip, the CSZ value
    * and the two flags. Unknown children are skipped.
    */
   private OrganizationProfileValues.OrgAddress readEntryAddress(XmlPullParser parser,OrganizationProfileValues orgProfile) throws IOException,XmlPullParserException 
   {
         parser.require(XmlPullParser.START_TAG, ns, "Address");
         OrganizationProfileValues.OrgAddress orgAddress1 = orgProfile.new OrgAddress();
         while (parser.next() != XmlPullParser.END_TAG) {
             if (parser.getEventType() != XmlPullParser.START_TAG) {
                 continue;
             }
         String name = parser.getName();
         if (name.equals("cxa_key")) { 
        	 orgAddress1.setCxa_key(readTag(parser,"cxa_key"));
         }else if (name.equals("cxa_adt_key")) { 
        	 orgAddress1.setCxa_adt_key(readTag(parser,"cxa_adt_key"));
         }else if (name.equals("adr_key")) { 
        	 orgAddress1.setAdr_key(readTag(parser,"adr_key"));
         }else if (name.equals("Type")) { 
        	 orgAddress1.setAddsType(readTag(parser,"Type"));
         }else if (name.equals("Address1")) { 
             orgAddress1.setOrgAddress1(readTag(parser,"Address1"));	 
         }else if (name.equals("Address2")) {
         	 orgAddress1.setOrgAddress2(readTag(parser,"Address2"));
         }else if (name.equals("AddressCity")) {
             orgAddress1.setOrgAddressCity(readTag(parser,"AddressCity"));
         }else if (name.equals("AddressState")) {
         	 orgAddress1.setOrgAddressState(readTag(parser,"AddressState"));
         }else if (name.equals("AddressCountry")) {
             orgAddress1.setOrgAddressCountry(readTag(parser,"AddressCountry"));
         }else if (name.equals("AddressZip")) {
             orgAddress1.setOrgAddressZip(readTag(parser,"AddressZip"));
         }else if (name.equals("CSZ")) {
        	 orgAddress1.setOrgCSZ(readTag(parser,"CSZ"));
         }else if (name.equals("PrimaryFlag")) {
        	 orgAddress1.setPrimaryFlag(readTag(parser,"PrimaryFlag"));
         }else if (name.equals("Editflag")) {
        	 orgAddress1.setEditflag(readTag(parser,"Editflag"));
         }else {
             skip(parser);
         }
     }
     return orgAddress1;
   }
   
   
   /**
    * Collects each Individual child of Individuals into an OrgIndividuals entry, in document
    * order.
    */
   private ArrayList<OrganizationProfileValues.OrgIndividuals> readIndividuals(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
     ArrayList<OrgIndividuals> arrayOrgIndividual = new ArrayList<OrganizationProfileValues.OrgIndividuals>();
     parser.require(XmlPullParser.START_TAG, ns, "Individuals");
     while (parser.next() != XmlPullParser.END_TAG) {
        if ((parser.getEventType() != XmlPullParser.START_TAG)) {
             continue;
         }
         String name = parser.getName(); 
         if (name.equals("Individual")) {
      	   arrayOrgIndividual.add(readEntryIndividual(parser,orgProfile)); 
         }
     }  
     return arrayOrgIndividual;
 } 
   
  /**
   * Reads one individual. Name, FirstName and LastName are stored separately, with Name going to
   * setNames, and none of them is derived from the others here.
   */
  private OrganizationProfileValues.OrgIndividuals readEntryIndividual(XmlPullParser parser,OrganizationProfileValues orgProfile) throws XmlPullParserException, IOException {
      parser.require(XmlPullParser.START_TAG, ns, "Individual");
      OrganizationProfileValues.OrgIndividuals orgInd = orgProfile.new OrgIndividuals();
      while (parser.next() != XmlPullParser.END_TAG) {
          if (parser.getEventType() != XmlPullParser.START_TAG) {
              continue;
          }
      String name = parser.getName();
      if (name.equals("ixo_key")) { 
    	  String orgInd2 =(readTag(parser,"ixo_key"));
    	  orgInd.setIxo_key(orgInd2);
      }else if (name.equals("ind_cst_key")) { 
    	  String orgInd2 =(readTag(parser,"ind_cst_key"));
    	  orgInd.setInd_cst_key(orgInd2);
      }else if (name.equals("Name")) {
    	  String orgInd3 =(readTag(parser,"Name"));
    	  orgInd.setNames(orgInd3);	 
      }else if (name.equals("FirstName")) {
    	  String orgInd3 =(readTag(parser,"FirstName"));
    	  orgInd.setFirstName(orgInd3);	 
      }else if (name.equals("LastName")) {
    	  String orgInd3 =(readTag(parser,"LastName"));
    	  orgInd.setLastName(orgInd3);	 
      }else if (name.equals("Type")) { 
    	  String orgInd4 =(readTag(parser,"Type"));
    	  orgInd.setType(orgInd4);
      }else if (name.equals("Title")) {
      	  String orgInd5 =(readTag(parser,"Title"));
      	  orgInd.setTitle(orgInd5);	
      }else if (name.equals("ixoenddate")) {
    	  String ixoenddate =(readTag(parser,"ixoenddate"));
      	  orgInd.setIxoenddate(ixoenddate);
      }else if (name.equals("MembershipMarkRemovalStatus")) {
    	  String MembershipMarkRemovalStatus =(readTag(parser,"MembershipMarkRemovalStatus"));
      	  orgInd.setMembershipMarkRemovalStatus(MembershipMarkRemovalStatus);
      }else {
          skip(parser);
       }
     }
     return orgInd;
   }
   
   
  
}
