/*
 * Builds PDF reports on A4 landscape pages and saves them in the app's internal files directory,
 * overwriting the same file names on each call. Two count reports and one survey report each open
 * a new document, write a heading with the logged-in user's name and a date, then add a table with
 * one row per non-null entry. The date comes from the Calendar captured in the constructor.
 * genCountPDF first sorts the caller's list by work location and then by last name. It uses
 * 6-point Times fonts and borderless left-aligned cells, and it takes the report title from the
 * first record. Every method catches and prints its exceptions and returns nothing.
 */
package com.briritia.util;

import android.content.Context;

import com.valdatix.ctastaffpedia.ApplicattionStaffCaddie;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class GeneratePdfReport {

	/**
	 * Supplies the internal files directory and the application object that holds the login user
	 * name.
	 */
	Context c;
	/**
	 * Set once in the constructor, so all reports from one instance carry its creation date.
	 */
	Calendar dateandtime;
	ArrayList<MemberValues> ObjectList = null;
	String EveentKey;

	
	public GeneratePdfReport(Context c) {
		this.c = c;
		dateandtime = Calendar.getInstance(Locale.US);
	}
	
	/**
	 * Writes a five-column counts report to CTACountsReports.pdf in the internal files directory.
	 * genCountPDF writes to the same file name, so whichever runs last wins.
	 */
	public void genCountPDF_old(ArrayList<CTACountReportDataSet> countReportDataSet){
		Document document = null;
		document = new Document(PageSize.A4_LANDSCAPE);
		document.setMargins(0.0f, 0.0f, 8.0f, 8.0f);
		try {
			// getFilesDir() is private to the app, unlike the external cache used by
			// GenerateNoteFollowUpPdf.
			File rootPath = c.getFilesDir();
			// File(parent, child) resolves the leading slash against rootPath, so the file still
			// lands inside the files directory.
			File pdfFile = new File(rootPath, "/CTACountsReports.pdf");
			try {
				// createNewFile returns false without throwing when the file already exists; its
				// failure is caught here on its own, so the stream below is still attempted.
				pdfFile.createNewFile();
			} catch (Exception e) {

				e.printStackTrace();
			}

			// Attaching the writer must come before open(); FileOutputStream truncates any
			// previous report.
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
			String lr_title="Counts Report";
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
			
			PdfPTable table = new PdfPTable(5);
	       // Relative widths totalling 4.3; the work location column gets 1.4/4.3, about 33% of
	       // the table.
	       float[] columnWidths = new float[] {.7f,0.9f,1.4f,0.8f,.5f };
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
            
     
          // The first row repeats as the header on every page.
          table.setHeaderRows(1);
	        
	        
			for (int i = 0; i < countReportDataSet.size(); i++) {
				BaseColor myColor = new BaseColor(170, 170, 170);
				
				CTACountReportDataSet cRmEntity=countReportDataSet.get(i);						
				// A null entry adds no row, so each row keeps exactly five cells.
				if(cRmEntity!=null){
					
	            // Fields are added as they are, with no leading space, unlike the notes report.
	            table.addCell(cRmEntity.getIndividual_name());
	            table.addCell(cRmEntity.getIxo_rlt_code());
	            table.addCell(cRmEntity.getWorklocation_name());
	            table.addCell(cRmEntity.getInd_phone());
	            table.addCell(cRmEntity.getInd_email());
		           
				}
			}

			document.add(table);
			document.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Produces the same layout as GenerateNoteFollowUpPdf.genSurveyPDF, but writes CTAReports.pdf
	 * to the internal files directory, a different place from that class's copy.
	 */
	public void genSurveyPDF(ArrayList<MemberValues> arrayList){
		Document document = null;
		document = new Document(PageSize.A4_LANDSCAPE);
		document.setMargins(0.0f, 0.0f, 8.0f, 8.0f);
		try {
			File rootPath = c.getFilesDir();
			File pdfFile = new File(rootPath, "/CTAReports.pdf");
			try {
				pdfFile.createNewFile();
			} catch (Exception e) {

				e.printStackTrace();
			}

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
	            // First and last name are joined with one space into a single Name cell.
	            table.addCell(cRmEntity.getFirstName()+" "+cRmEntity.getLastName());
	            table.addCell(cRmEntity.getPhone());
	            table.addCell(cRmEntity.getEmail());
	            table.addCell(cRmEntity.getPrimaryWL());
	            // The Status column comes from the public type field.
	            table.addCell(cRmEntity.type);
	            
		           
				}
			}

			document.add(table);
			document.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sorts the given list in place, so the caller sees the new order after the call. It then
	 * writes a ten-column counts report to CTACountsReports.pdf, the file genCountPDF_old also
	 * uses.
	 */
	public void genCountPDF(final ArrayList<CTACountReportDataSet> countReportDataSet){
		try
        {
			// Example: ("Main","Smith"), ("main","adams") and ("East","Zed") as location and last
			// name sort to East/Zed, main/adams, Main/Smith. "Main" and "main" compare equal
			// ignoring case, so the last names decide.
			Collections.sort(countReportDataSet, new Comparator<CTACountReportDataSet>(){
				@Override
				public int compare(CTACountReportDataSet o1, CTACountReportDataSet o2) {
					// A null entry or a null location or last name throws here and ends the sort.
					int result=o1.getWorklocation_name().compareToIgnoreCase(o2.getWorklocation_name());
					
					// same work location: order by last name
					if (result == 0)
					{
						result=o1.getInd_last_name().compareToIgnoreCase(o2.getInd_last_name());
					}
					return result;
					
				}
				
			});
        } 
		catch(Exception e){ }
		
		// The header uses bold black 6-point Times and the data rows plain 6-point Times, so ten
		// columns fit across the landscape page.
		Font font= new Font(Font.FontFamily.TIMES_ROMAN, 6f, Font.BOLD, new BaseColor(0, 0, 0));
		Font content= new Font(Font.FontFamily.TIMES_ROMAN, 6f);
		Document document = null;
		document = new Document(PageSize.A4_LANDSCAPE);
		document.setMargins(0.0f, 0.0f, 8.0f, 8.0f);
		try {
			File rootPath = c.getFilesDir();
			// The leading slash still resolves inside the files directory, and the name matches
			// genCountPDF_old, so each run replaces the file.
			File pdfFile = new File(rootPath, "/CTACountsReports.pdf");
			try {
				pdfFile.createNewFile();
			} catch (Exception e) {

				e.printStackTrace();
			}

			PdfWriter.getInstance(document,	new FileOutputStream(pdfFile));
			document.open();
			Paragraph p0 = new Paragraph();
			p0.setFont(content);
			// The user name and date each end with two spaces, which keep the right-aligned text
			// off the page edge, since the right margin is 0.
			String name=((ApplicattionStaffCaddie)c.getApplicationContext()).getLoginUserName()+"  ";
			p0.add(new Paragraph(""));
			p0.add(name);
			String dateandtimeDesc=new SimpleDateFormat("MM-dd-yyyy").format(dateandtime.getTime())+"  ";
			p0.add(new Paragraph(""));
			p0.add(dateandtimeDesc);
			// Only this top block is right-aligned; the title block below is centered.
			p0.setAlignment(Element.ALIGN_RIGHT );
			document.add(p0);
			
			Paragraph p01 = new Paragraph();
			
			// The default title is replaced by the local name of the first record after sorting;
			// an empty list keeps the default.
			String Title="CTA 360 Reports";
			if(countReportDataSet.size()>0 && countReportDataSet.get(0).getLocal_name() !=null)
				Title=countReportDataSet.get(0).getLocal_name();
			Paragraph cta360Repots = new  Paragraph (Title);
			cta360Repots.setAlignment(Element.ALIGN_CENTER);
			p01.add(cta360Repots);
			String lr_title="Counts Report";
			p01.add(lr_title);
			p01.add(new Paragraph(""));
			p01.add(new Paragraph(""));
			p01.setAlignment(Element.ALIGN_CENTER);
			document.add(p01);
			
			
			PdfPTable table = new PdfPTable(10);
			// The widths total 99, and the table takes 95% of the 842-point landscape width, about
			// 800 points. The CTA ID column then gets 6/99 of that, about 48 points, and each
			// email column about 113 points.
			float[] columnWidths = new float[] {6f,8f,8f,9f,11f,10f,10f,14f,14f,9f};
			table.setWidths(columnWidths);
			PdfPCell cell ;
			table.setWidthPercentage(95);
			cell = new PdfPCell(new Phrase("CTA ID",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			// Header and data cells are all borderless, so the table shows no grid lines.
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			cell = new PdfPCell(new Phrase("Last Name",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			cell = new PdfPCell(new Phrase("First Name",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			cell = new PdfPCell(new Phrase("Member Type",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			cell = new PdfPCell(new Phrase("Work Loction",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);
			

						
			cell = new PdfPCell(new Phrase("Home Phone",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);
			
			
			cell = new PdfPCell(new Phrase("Cell Phone",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);
			
			cell = new PdfPCell(new Phrase("Primary Email",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			cell = new PdfPCell(new Phrase("Home Email",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);
			
			cell = new PdfPCell(new Phrase("CTA Category",font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			// Only the first row repeats on each page as the header.
			table.setHeaderRows(1);


			for (int i = 0; i < countReportDataSet.size(); i++) {
				BaseColor myColor = new BaseColor(170, 170, 170);

				CTACountReportDataSet cRmEntity	=countReportDataSet.get(i);						
				// Null entries are skipped, and each record adds exactly ten cells in the header's
				// column order. Adding or removing a cell here would shift every later row by one
				// column.
				if(cRmEntity!=null){

					// Each data cell is built the same way as a header cell: plain content font,
					// left-aligned, no border.
					cell = new PdfPCell(new Phrase(cRmEntity.getInd_cst_recno(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);

					cell = new PdfPCell(new Phrase(cRmEntity.getInd_last_name(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);

					cell = new PdfPCell(new Phrase(cRmEntity.getInd_first_name(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);

					cell = new PdfPCell(new Phrase(cRmEntity.getInd_membership(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);
					
					cell = new PdfPCell(new Phrase(cRmEntity.getWorklocation_name(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);					
				
					cell = new PdfPCell(new Phrase(cRmEntity.getInd_home_phone(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);	
					
					
					cell = new PdfPCell(new Phrase(cRmEntity.getInd_cell_phone(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);	
					
					cell = new PdfPCell(new Phrase(cRmEntity.getInd_email(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);	

					cell = new PdfPCell(new Phrase(cRmEntity.getInd_home_email(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);	
					
					// The tenth cell completes the row, so the next record starts on a new table
					// line.
					cell = new PdfPCell(new Phrase(cRmEntity.getInd_CTA_category(),content));	
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBorder(Rectangle.NO_BORDER);
					table.addCell(cell);	

					
					
				}
			}

			// The table is added only after every row is built, and close() then writes the
			// finished file.
			document.add(table);
			document.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

}
