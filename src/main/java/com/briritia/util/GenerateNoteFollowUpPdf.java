/*
 * Builds two tabular PDF reports on A4 landscape pages and writes them into the app's external
 * cache directory: a follow-up notes report with five columns and a survey report with six. Each
 * method makes a new document and writes a heading block with the report title, the logged-in
 * user's name and a date. It then adds a table whose header row repeats on every page, with one
 * row per non-null list entry. Both methods read the date from the Calendar set in the
 * constructor, so a report is dated when this object was created.
 */
package com.briritia.util;

import android.content.Context;

import com.valdatix.ctastaffpedia.ApplicattionStaffCaddie;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class GenerateNoteFollowUpPdf {

	/**
	 * Used to find the external cache directory and to reach the application object that supplies
	 * the login user name.
	 */
	Context c;
	/**
	 * Captured once in the constructor and never refreshed, so every report from the same instance
	 * shows the same date.
	 */
	Calendar dateandtime;
	ArrayList<MemberValues> ObjectList = null;
	String EveentKey;

	
	public GenerateNoteFollowUpPdf(Context c) {
		this.c = c;
		dateandtime = Calendar.getInstance(Locale.US);
	}
	

	/**
	 * Writes the follow-up notes report to a fixed file name, overwriting any earlier copy, since
	 * FileOutputStream truncates an existing file. Any exception stops the report and is only
	 * printed, so the caller gets no signal and the file may be missing or cut short.
	 */
	public void genCountPDF(ArrayList<FollowUpNotesClass> countReportDataSet){
		Document document = null;
		document = new Document(PageSize.A4_LANDSCAPE);
		// Left and right margins are 0 and top and bottom are 8 points, so the table can span the
		// full page width.
		document.setMargins(0.0f, 0.0f, 8.0f, 8.0f);
		try {
			// getExternalCacheDir() can return null when external storage is not available; the
			// resulting NullPointerException lands in the catch below.
			String extStorageDirectory = c.getExternalCacheDir().getPath();
			File pdfFile = new File(extStorageDirectory+ "/CTANotesFolloUpReports.pdf");
			// The writer must be attached before open(); content added to an unopened document
			// throws.
			PdfWriter.getInstance(document,	new FileOutputStream(pdfFile));
			document.open();
			Paragraph p0 = new Paragraph();
			Paragraph cta360Repots = new  Paragraph ("CTA 360 Reports");
			cta360Repots.setAlignment(Element.ALIGN_CENTER);
			cta360Repots.setExtraParagraphSpace(10.0f);
			p0.add(cta360Repots);
			p0.add(new Paragraph(""));
			p0.add(new Paragraph(""));
			p0.add(new Paragraph(""));
			String lr_title="Follow Up Notes Report";
			p0.add(lr_title);
			// The application object must be an ApplicattionStaffCaddie, or the cast throws and
			// the report is abandoned.
			String name=((ApplicattionStaffCaddie)c.getApplicationContext()).getLoginUserName();
			p0.add(new Paragraph(""));
			p0.add(name);
			// Formats as month-day-year, for example 03-07-2024 for 7 March 2024.
			String dateandtimeDesc=new SimpleDateFormat("MM-dd-yyyy").format(dateandtime.getTime());
			p0.add(new Paragraph(""));
			p0.add(dateandtimeDesc);
			p0.add(new Paragraph(""));
			p0.add(new Paragraph(""));
			p0.setAlignment(Element.ALIGN_CENTER);
			document.add(p0);
			
			PdfPTable table = new PdfPTable(5);
	       // Relative widths totalling 4.7, so the first column gets 1/4.7, about 21% of the
	       // table, and the email column about 11%.
	       float[] columnWidths = new float[] {1f,1f,1.4f,0.8f,.5f };
	       table.setWidths(columnWidths);
	       PdfPCell cell ;
	       
	        cell = new PdfPCell(new Phrase("Member Name"));
        	cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Member Type"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Work Location Name"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Primary Phone"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Primary Email"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
     
          // Marks the first row as the header, so iText repeats it at the top of each new page.
          table.setHeaderRows(1);
	        
	        
			for (int i = 0; i < countReportDataSet.size(); i++) {
				BaseColor myColor = new BaseColor(170, 170, 170);
				
				FollowUpNotesClass cRmEntity=countReportDataSet.get(i);						
				// Null entries are skipped and add no row, so the table keeps exactly five cells
				// per row.
				if(cRmEntity!=null){
					
	            // String concatenation turns a null field into the text " null" instead of
	            // failing.
	            table.addCell(" "+cRmEntity.getIndividual_name());
	            table.addCell(" "+cRmEntity.getIxo_rlt_code());
	            table.addCell(" "+cRmEntity.getWorklocation_name());
	            table.addCell(" "+cRmEntity.getInd_phone());
	            table.addCell(" "+cRmEntity.getInd_email());
		           
				}
			}

			// The table must be added before close(); closing flushes and finishes the file.
			document.add(table);
			document.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Writes the survey report to CTAReports.pdf in the external cache directory, overwriting any
	 * earlier copy, and follows the same heading, table and error handling as the notes report.
	 */
	public void genSurveyPDF(ArrayList<MemberValues> arrayList){
		Document document = null;
		document = new Document(PageSize.A4_LANDSCAPE);
		document.setMargins(0.0f, 0.0f, 8.0f, 8.0f);
		try {
			String extStorageDirectory = c.getExternalCacheDir().getPath();
			File pdfFile = new File(extStorageDirectory+ "/CTAReports.pdf");
			PdfWriter.getInstance(document,	new FileOutputStream(pdfFile));
			document.open();
			Paragraph p0 = new Paragraph();
			Paragraph cta360Repots = new  Paragraph ("CTA 360 Reports");
			cta360Repots.setAlignment(Element.ALIGN_CENTER);
			cta360Repots.setExtraParagraphSpace(10.0f);
			p0.add(cta360Repots);
			p0.add(new Paragraph(""));
			p0.add(new Paragraph(""));
			p0.add(new Paragraph(""));
			String lr_title="Survey Report";
			p0.add(lr_title);
			String name=((ApplicattionStaffCaddie)c.getApplicationContext()).getLoginUserName();
			p0.add(new Paragraph(""));
			p0.add(name);
			String dateandtimeDesc=new SimpleDateFormat("MM-dd-yyyy").format(dateandtime.getTime());
			p0.add(new Paragraph(""));
			p0.add(dateandtimeDesc);
			p0.add(new Paragraph(""));
			p0.add(new Paragraph(""));
			p0.setAlignment(Element.ALIGN_CENTER);
			document.add(p0);
			
			PdfPTable table = new PdfPTable(6);
	       // Six relative widths totalling 6.2; the email column, at 1.4, is the widest.
	       float[] columnWidths = new float[] {0.7f,0.9f,0.9f,1.4f,1.3f ,1f};
	       table.setWidths(columnWidths);
	       PdfPCell cell ;
	       
	        cell = new PdfPCell(new Phrase("CTA Rec No"));
        	cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Name"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Phone"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            
            cell = new PdfPCell(new Phrase("Email"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Work Location"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            cell = new PdfPCell(new Phrase("Status"));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);
            
            
     
          table.setHeaderRows(1);
	        
	        
			for (int i = 0; i < arrayList.size(); i++) {
				BaseColor myColor = new BaseColor(170, 170, 170);
				
				MemberValues cRmEntity=arrayList.get(i);						
				if(cRmEntity!=null){
					
	            table.addCell(cRmEntity.getCstRecNo());
	            // Joins first and last name with one space, giving "Ann Lee" for "Ann" and "Lee".
	            table.addCell(cRmEntity.getFirstName()+" "+cRmEntity.getLastName());
	            table.addCell(cRmEntity.getPhone());
	            table.addCell(cRmEntity.getEmail());
	            table.addCell(cRmEntity.getPrimaryWL());
	            // The Status column is filled from the public type field and not from a getter.
	            table.addCell(cRmEntity.type);
	            
		           
				}
			}

			document.add(table);
			document.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
