package com.briritia.util;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/* 
 * This class used to parse the WebServices XML output. 
 */

public class XMLParser {

	/*
	 * Return the parsed XML Document, or null when parsing fails.
	 */
	public Document getDomElement(String xml) {
		// construct object for parse XML output.
		DocumentBuilder db;
		// construct Document that contain xml. this instance return by
		// DocumentBuilder.
		Document doc = null;
		// construct object for get DocumentBuilder instance.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {

			db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			doc = db.parse(is); 

		}

		catch (ParserConfigurationException e) {
			Log.e("Error: ", e.getMessage());
			return null;
		} catch (SAXException e) {
			Log.e("Error: ", e.getMessage());
			return null;

		} catch (IOException e) {
			Log.e("Error: ", e.getMessage());
			return null;
		}
		// returns Document. 
		return doc;

	}

	/*
	 * Get Node value
	 */
	public final String getElementValue(Node elem) {
		Node child;
		if (elem != null) {
			if (elem.hasChildNodes()) {
				for (child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child.getNodeType() == Node.TEXT_NODE) {
						return child.getNodeValue();
					}
				}
			}
		}
		return "";
	}

	/*
	 * Getting node value from specific node
	 */
	public String getValue(Element item, String str) {
		// get node list from Element using tag name. 
		NodeList n = item.getElementsByTagName(str);
		// call common getElementValue function for retrieve node data. this function return String. 
		return this.getElementValue(n.item(0));
	}


	/* 
	 * Retrieve Auth Token using xml output. 
	 * 
	 */
	public String getAuthToken(String xml) {
		// construct object for parse XML output.
		DocumentBuilder db;
		// construct Document that contain xml. this instance return by
		// DocumentBuilder.
		Document doc = null;
		// construct object for get DocumentBuilder instance.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Store AuthToken
		String token = null;
		try {
			// get DocumentBuilder instance from DocumentBuilderFactory.
			db = dbf.newDocumentBuilder();
			// construct Inpusource.
			InputSource is = new InputSource();
			// Set Character Stream to InputSource using StringReader.
			is.setCharacterStream(new StringReader(xml));
			// Get parsed Document. 
			doc = db.parse(is);
			NodeList nodes = doc.getElementsByTagName("AuthorizationToken");

			// iterate the authorization tokens
			for (int i = 0; i < nodes.getLength(); i++) {
				// get Element from node 
				Element element = (Element) nodes.item(i);

				// get Token value. 
				token = this.getValue(element, "Token");

			}
		}

		catch (ParserConfigurationException e) {
			Log.e("Error: ", e.getMessage());
		} catch (SAXException e) {
			Log.e("Error: ", e.getMessage());

		} catch (IOException e) {
			Log.e("Error: ", e.getMessage());
		}

		// return String authToken
		return token;
	}

	/*
	 * Get the List of the PaymentOption
	 */
	public ArrayList<PaymentOption> getPaymentOption(String xml)
	{
		
		// Create Document for get actual xml DOMElement
		Document doc = this.getDomElement(xml);
		doc.getDocumentElement().normalize();
		NodeList result = doc.getElementsByTagName("Result");
		// Store getPaymentOption object list
		ArrayList<PaymentOption> paymentOptionList = new ArrayList<PaymentOption>(); 
		
		for(int i = 0; i < result.getLength(); i++)
		{
			// get List of the node for single set of result
            Node res = result.item(i);
          
            if(res.getNodeType() == Node.ELEMENT_NODE){
                
                // create getPaymentOption object
                PaymentOption option = new PaymentOption();
                // get element for extract the single set of element.
                Element ele = (Element) res;
                
                // read values from this single set of node and store in PaymentOption class 
                
                // set apm key
                option.setApm_key(this.getValue(ele, "apm_key"));
                
             // set apm method
                option.setApm_method(this.getValue(ele, "apm_method"));
                
             // set apm type
                option.setApm_type(this.getValue(ele, "apm_type"));
               
               // add PaymentOption object in ArrayList
               paymentOptionList.add(option);
            }

		}
		
		// return ArrayList of the PaymentOption.
		return paymentOptionList;
	}

	/*
	 * getEventFees
	 */

	public ArrayList<EventFees> getEventFees(String xml){
		// Create Document for get actual xml DOMElement
		Document doc = this.getDomElement(xml);
		doc.getDocumentElement().normalize();
		NodeList result = doc.getElementsByTagName("Result");
		// Store EventFees object list
		ArrayList<EventFees> eventFeesList = new ArrayList<EventFees>(); 
		
		for(int i = 0; i < result.getLength(); i++)
		{
			// get List of the node for single set of result
            Node res = result.item(i);
            if(res.getNodeType() == Node.ELEMENT_NODE){
                
                // create EventFees object
            	EventFees eventFees = new EventFees();
                // get element for extract the single set of element.
                Element ele = (Element) res;
                
                // read values from this single set of node and store in EventFees class 
                
                // set prd key 
                eventFees.setPrd_key(this.getValue(ele, "prd_key"));
                
                // set product.
                eventFees.setProduct(this.getValue(ele, "Product"));
                
                // set prd short description
                eventFees.setPrd_short_description(this.getValue(ele, "prd_short_description"));
                
                
                // set prc key 
                eventFees.setPrc_Key(this.getValue(ele, "prc_Key"));
                
                // set prc display name 
                eventFees.setPrc_display_name(this.getValue(ele, "prc_display_name"));
                
                // set ptp key 
                eventFees.setPtp_key(this.getValue(ele, "ptp_key"));
                
                // set ptp online code 
                eventFees.setPtp_online_code(this.getValue(ele, "ptp_online_code"));
                
                // set pat prc key 
                eventFees.setPat_prc_key(this.getValue(ele, "pat_prc_key"));
                
                // set price 
                eventFees.setPrice(this.getValue(ele, "Price"));
                
                // set prcavailable
                eventFees.setPrc_available(this.getValue(ele, "prc_available"));
                
                // set prc member type applies 
                eventFees.setPrc_membertypeapplies(this.getValue(ele, "prc_membertypeapplies"));
                
                // set prc_status
                eventFees.setPrc_status(this.getValue(ele, "prc_status"));
                
                // set Member Type 
                eventFees.setMemberType(this.getValue(ele, "MemberType"));
                
                // set Category 
                eventFees.setCategory(this.getValue(ele, "Category"));
                
                // set cur key 
                eventFees.setCur_key(this.getValue(ele, "cur_key"));
               
               // add EventFees object in ArrayList
               eventFeesList.add(eventFees);
            }

		}
		
		// return ArrayList of the EventFees.
		return eventFeesList;	
	}

	/*
	 * getSessionFees
	 */
	public ArrayList<SessionFees> getSessionFees(String xml){

		// Create Document for get actual xml DOMElement
		Document doc = this.getDomElement(xml);
		doc.getDocumentElement().normalize();
		NodeList result = doc.getElementsByTagName("Result");
		// Store SessionFees object list
		ArrayList<SessionFees> sessionFeesList = new ArrayList<SessionFees>(); 

		for(int i = 0; i < result.getLength(); i++)
		{
			// get List of the node for single set of result
			Node res = result.item(i);

			if(res.getNodeType() == Node.ELEMENT_NODE){

				// create SessionFees object
				SessionFees sessionFees = new SessionFees();
				// get element for extract the single set of element.
				Element ele = (Element) res;

				// read values from this single set of node and store in SessionFees class 

				// set prd key 
				sessionFees.setPrd_key(this.getValue(ele, "prd_key"));

				// set product.
				sessionFees.setProduct(this.getValue(ele, "Product"));

				// set prd short description
				sessionFees.setPrd_short_description(this.getValue(ele, "prd_short_description"));


				// set prc key 
				sessionFees.setPrc_Key(this.getValue(ele, "prc_Key"));

				// set prc display name 
				sessionFees.setPrc_display_name(this.getValue(ele, "prc_display_name"));

				// set ptp key 
				sessionFees.setPtp_key(this.getValue(ele, "ptp_key"));

				// set ptp online code 
				sessionFees.setPtp_online_code(this.getValue(ele, "ptp_online_code"));

				// set price 
				sessionFees.setPrice(this.getValue(ele, "Price"));

				// set prcavailable
				sessionFees.setPrc_available(this.getValue(ele, "prc_available"));

				// set prc member type applies 
				sessionFees.setPrc_membertypeapplies(this.getValue(ele, "prc_membertypeapplies"));

				// set prc_status
				sessionFees.setPrc_status(this.getValue(ele, "prc_status"));

				// set pat prc key 
				sessionFees.setPat_prc_key(this.getValue(ele, "pat_prc_key"));

				// set ses key 
				sessionFees.setSes_key(this.getValue(ele, "ses_key"));

				// set ses ticketed
				sessionFees.setSes_ticketed(this.getValue(ele, "ses_ticketed"));

				// set capacity
				sessionFees.setCapacity(this.getValue(ele, "Capacity"));

				// set _available
				sessionFees.set_available(this.getValue(ele, "_available"));

				// set _reserved
				sessionFees.set_reserved(this.getValue(ele, "_reserved"));

				// set _ticketed
				sessionFees.set_ticketed(this.getValue(ele, "_ticketed"));
				
				// set _returned
				sessionFees.set_returned(this.getValue(ele, "_returned"));
				
				
				// set Available 
				sessionFees.setAvailable(this.getValue(ele, "Available"));
				
				
				// set ses wait list flag 
				sessionFees.setSes_wait_list_flag(this.getValue(ele, "ses_wait_list_flag"));
				
				// set ses starts 
				sessionFees.setSes_starts(this.getValue(ele, "ses_starts"));
				
				// set ses ends 
				sessionFees.setSes_ends(this.getValue(ele, "ses_ends"));
				
				// set starts
				sessionFees.setStarts(this.getValue(ele, "Starts"));
				
				// set ends 
				sessionFees.setEnds(this.getValue(ele, "Ends"));
				
				//set  comments
				sessionFees.setComments(this.getValue(ele, "Comments")); 
			 
			 // set ses_registration required
				 sessionFees.setSes_registration_required(this.getValue(ele, "ses_registration_required"));

				// set cur key 
				sessionFees.setCur_key(this.getValue(ele, "cur_key"));
				
				// set ses code 
				sessionFees.setSes_code(this.getValue(ele, "ses_code"));

				// add SessionFees object in ArrayList
				sessionFeesList.add(sessionFees);
			}

		}

		// return ArrayList of the SessionFees.
		return sessionFeesList;	
		
		
	}

	/*
	 * isRegister
	 */
	public boolean isRegister(String xml)
	{
		boolean flag = false;
		// Create Document for get actual xml DOMElement
		Document doc = this.getDomElement(xml);
		doc.getDocumentElement().normalize();
		
		NodeList result = doc.getElementsByTagName("WEBActivityAlreadyRegisteredForEventResponse");
		
		for(int i = 0; i < result.getLength(); i++)
		{
			// get List of the node for single set of result
	        Node res = result.item(i);

	        
	        if(res.getNodeType() == Node.ELEMENT_NODE){
	            
	            // get element for extract the single set of element.
	            Element ele = (Element) res;
	            
	            // read the already registered result
	            flag = Boolean.parseBoolean(this.getValue(ele, "WEBActivityAlreadyRegisteredForEventResult"));

          
		}
		}
	
		return flag;
		
	}
	
	/*
	 * isEventRegisterationRequire
	 * true =1 and false = 0;
	 */
	public boolean isEventRegisterationRequire(String xml)
	{
		boolean flag = false;
		Document doc = this.getDomElement(xml);
		doc.getDocumentElement().normalize();
		NodeList result = doc.getElementsByTagName("EventObject");
		
		for(int i = 0; i < result.getLength(); i++)
		{
			// get List of the node for single set of result
	        Node res = result.item(i);

	        // check node type. its node or not .
	        if(res.getNodeType() == Node.ELEMENT_NODE){
	            
	            // get element for extract the single set of element.
	            Element ele = (Element) res;
	            
	           if(this.getValue(ele, "evt_registration_required").equals("1"))
	           {
	        	   flag = true;
	           }
	           else
	        	   flag = false;
	            
	              
	            
		}
		}
	 
		
		return flag;
		
		
	}
}
