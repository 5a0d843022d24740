package com.tf.showviewer.util;

import com.tf.common.dlg.SummaryInfo;
import com.tf.common.manager.UserManager;
import com.tf.drawing.Shape2;
import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.DrawingModel;
import com.tf.ole.property.FileTimeConverter;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.DocumentProperties;
import com.tf.showviewer.doc.PageSetup;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import javax.swing.text.BadLocationException;
import com.tf.showviewer.text.DocumentModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.text.Element;

/**
 * 문서의 속성에 관한 여러가지 메소드를 제공하는 클래스
 */
public class DocumentPropertyUtil {

	/**
	 * SummaryInformation 과 PresentationDocument 의 정보를 업데이트 한다.<br>
	 * 
	 * @param   presDoc
	 *          객체 : PresentationDocument
	 * @param   setInfo
	 *          boolean : 시간관련한 정보를 필요로 할 때(true)와 아닐 때(false)
	 */
	public static void updateSummaryInfo (Presentation presDoc, boolean setInfo) {

		DocumentProperties si = presDoc.getDocumentProperties();
		// 통계정보 (슬라이드 수, 줄수, 단어수, 복사본 수, 숨겨진 슬라이드수, MM Clip, 프리젠테이션포맷)
		Object[] statistics = collectStatistics(presDoc);

		if (si != null) {
			if (setInfo == true) {
				long now = System.currentTimeMillis();

				// 수정일
				si.setModified(new Date(now));

				// 최종저장자
				si.setLastModifiedBy(UserManager.getInstance().getUserName());

				// 수정 번호 증가
				Integer rev = si.getRevision();
				if (rev == null) {
					rev = new Integer(0);
				}
				rev = new Integer(rev.intValue() + 1);
				si.setRevision(rev);

				// 총 시간 (작업시간)
				BigInteger totalTime = si.getTotalTime();
				if (totalTime == null) {
					totalTime = toFileTime(windowsEpoch());
				}
				si.setTotalTime(totalTime.add(BigInteger.valueOf(presDoc.getElapsedTime() / (60 * 1000))));
				presDoc.startTimer();
			}

			// 단어수
			si.setWords((Integer)statistics[2]);

			// 슬라이드 수
			si.setSlides((Integer)statistics[0]);

			// 줄수
			si.setParagraphs((Integer)statistics[1]);

			// 복사본 수
			si.setNotes((Integer)statistics[3]);

			// 숨겨진 슬라이드수
			si.setHiddenSlides((Integer)statistics[4]);

			// MM Clip
			si.setMMClips((Integer)statistics[5]);

			// 프리젠테이션 포맷
			si.setPresentationFormat((String)statistics[6]);
		}
	}

	/**
	 * 요약정보에서 설정된 값을 SummaryInformation 에 적용한다.
	 * 
	 * @param   shti
	 *          객체 : DocumentProperties
	 * @param   sinfo
	 *          객체 : SummaryInfo
	 */
	public static void applySummary (DocumentProperties shti, SummaryInfo sinfo) {

		if (sinfo == null) return;

		if (shti != null) {
			shti.setTitle(sinfo.getTitle());
			shti.setSubject(sinfo.getSubject());
			shti.setCreator(sinfo.getCreator());
			shti.setKeywords(sinfo.getKeywords());
			shti.setDescription(sinfo.getDescription());
			shti.setManager(sinfo.getManager());
			shti.setCompany(sinfo.getCompany());
			shti.setCategory(sinfo.getCategory());
		}
	}

	/**
	 * PresentationDocument에서 값을 파싱하여 요약정보에 적용한다.
	 * 
	 * @param   presDoc
	 *          객체 : PresentationDocument
	 * @param   sinfo
	 *          객체 : SummaryInfo
	 */
	public static void extractSummary (Presentation presDoc, SummaryInfo sinfo) {

		if (sinfo == null) return;

		// 통계정보를 업데이트한다.
		updateSummaryInfo(presDoc, false);
		DocumentProperties shti = presDoc.getDocumentProperties();

		// param 1 : 파일명
		sinfo.setFileName(presDoc.getFullName());

		if (shti != null) {
			// param 2 : 제목
			sinfo.setTitle(shti.getTitle());

			// param 3 : 주제
			sinfo.setSubject(shti.getSubject());

			// param 4 : 작성자
			sinfo.setCreator(shti.getCreator());

			// param 5 : 키워드
			sinfo.setKeywords(shti.getKeywords());

			// param 6 : 설명
			sinfo.setDescription(shti.getDescription());

			// param 8 : 작성일
			sinfo.setCreated(shti.getCreated());

			// param 9 : 수정일
			sinfo.setModified(shti.getModified());

			// param 10 : 응용 프로그램 시작일
			sinfo.setStartDate(new Date(presDoc.getStartTime()));

			// param 11 : 마지막 인쇄일
			sinfo.setLastPrinted(shti.getLastPrinted());

			// param 12 : 마지막 저장자
			sinfo.setLastModifiedBy(shti.getLastModifiedBy());

			// param 13 : 수정 번호
			Integer rev = shti.getRevision();
			if (rev == null) {
				rev = new Integer(0);
			}
			sinfo.setRevision(rev.intValue());

			// param 14 : 총 작업시간
			BigInteger tTime = shti.getTotalTime();
			if (tTime == null) {
				tTime = BigInteger.ZERO;
			}
			Date currDate = new Date(presDoc.getElapsedTime() - 11644473600000L);
			sinfo.setTotalTime(tTime.add(toFileTime(currDate)));

			// param 16 : 관리자(매니저)
			sinfo.setManager(shti.getManager());

			// param 17 : 회사이름
			sinfo.setCompany(shti.getCompany());

			// param 18 : 분류
			sinfo.setCategory(shti.getCategory());

			// param 19 : 통계정보
			Object[] statistics = new Object[7];

			// 슬라이드 수
			statistics[0] = shti.getSlides();

			// 줄수
			statistics[1] = shti.getParagraphs();

			// 단어수
			if (shti != null) {
				statistics[2] = shti.getWords();
			} else {
				statistics[2] = new Integer(0);
			}

			// 복사본수
			statistics[3] = shti.getNotes();

			// 숨겨진 slide수
			statistics[4] = shti.getHiddenSlides();

			// MM Clip
			statistics[5] = shti.getMMClips();

			// 프리젠테이션 형태
			statistics[6] = shti.getPresentationFormat();

			sinfo.setStatistics(statistics);
		}
	}

	/**
	 * 마지막 저장날짜를 설정한다.
	 * 
	 * @param   shti
	 *          객체 : DocumentProperties
	 */
	public static void setLastSavedDate (DocumentProperties shti) {

		if (shti != null) {
			// 마지막 저장 날짜 (LastPrinted 항목에 기록)
			long now = System.currentTimeMillis();
			shti.setLastPrinted(new Date(now));
		}
	}

	/**
	 * 요약 정보를 생성한다.
	 */
	public static DocumentProperties createSummary () {

		DocumentProperties shti = new DocumentProperties();
		UserManager userManager = UserManager.getInstance();

		// 요약 정보 기본 데이터 설정
		shti.setCreator(userManager.getUserName());
		shti.setCreated(new Date(System.currentTimeMillis()));
		shti.setTotalTime(toFileTime(windowsEpoch()));

		shti.setTitle(ShowStrings.getString("IDS_ETC_SLIDE1"));

		// 회사이름
		shti.setCompany(userManager.getCompanyName());

		return shti;
	}

	/**
	 * Windows FILETIME의 기준 시각(1601년 1월 1일)을 구한다.
	 */
	private static Date windowsEpoch () {
		return new Date(-11644473600000L);
	}

	/**
	 * 여러가지 통계 정보를 수집한다.<br>
	 * 
	 * @param   presDoc
	 *          객체 : PresentationDocument
	 * @return  통계 정보
	 */
	private static Object[] collectStatistics (Presentation presDoc) {

		// 슬라이드 수
		ArrayList<ShowModel> sObjList = presDoc.getSlides();
		int slidesCnt = presDoc.getSlideCount();

		// 줄, 단어수
		int lineCnt = 0;
		int wordCnt = 0;

		// 복사본 수
		int copiesCnt = 0;

		// 숨겨진 슬라이드 수
		int invisSlidesCnt = 0;

		// MM Clip 수
		int mmClipCnt = 0;

		// 용지 종류
		PageSetup pgSetup = presDoc.getPageSetup();
		int paperTypeCode = pgSetup.getPaperTypeCode();
		String paperType = "";
		if (paperTypeCode >= 0 && paperTypeCode < PageSetup.paperTypeNames.length) {
			paperType = PageSetup.paperTypeNames[paperTypeCode];
		}

		ArrayShapeList shapeList;
		Iterator iterator;
		Shape2 shape;
		DrawingModel dModel;
		DocumentModel docContent;

		for (ShowModel slideModel : sObjList) {
			if (slideModel.isVisible() == false) {
				invisSlidesCnt++;
			}

			shapeList = slideModel.getShapes();
			if (shapeList != null) {
				iterator = shapeList.iterator();
				while (iterator.hasNext()) {
					shape = (Shape2)iterator.next();

					dModel = shape.getDrawingModel();
					if (dModel != null) {
						docContent = ((TextContainer)dModel).getText();
						if (docContent.getLength() != 0) {
							Element para = docContent.getRootElement();
							for (int i = 0; i < para.getElementCount(); i++) {
								Element child = para.getElement(i);
								try {
									String pageContent = docContent.getText(child.getStartOffset(), (child.getEndOffset() - child.getStartOffset())).trim();
									if ( !"".equals(pageContent)) {
										++lineCnt;
										wordCnt += new StringTokenizer(pageContent, " \u000B\t\n\r").countTokens();
									}
								} catch (BadLocationException ble) {
									// Do nothing
								}
							}
						}
					}
				}
			}
		}

		Object[] result = new Object[7];

		result[0] = new Integer(slidesCnt);
		result[1] = new Integer(lineCnt);
		result[2] = new Integer(wordCnt);
		result[3] = new Integer(copiesCnt);
		result[4] = new Integer(invisSlidesCnt);
		result[5] = new Integer(mmClipCnt);
		result[6] = paperType;

		return result;
	}

	/**
	 * Date를 1601년 1월 1일 이후 흘러간 minute 값으로 변환해주는 함수.
	 */
	public static final BigInteger toFileTime (Date javaDate) {
		BigInteger fileTimeBigIntValue = null;
		if (javaDate != null) {
			long javaTimeLongValueInMilliSec = FileTimeConverter.toFileTime(javaDate);
			fileTimeBigIntValue = toMinutes (javaTimeLongValueInMilliSec);
		}
		return fileTimeBigIntValue;
	}

	/**
	 * long 값을 unsigned long 으로 해석하고, minute 값으로 변환<br>
	 * 1 minute = 60 * 10^7 (100 나노초 단위)
	 * 
	 * @param	javaTimeLongValueInMilliSec 100 나노초 단위의 FILETIME 값
	 */
	public static final BigInteger toMinutes (long javaTimeLongValueInMilliSec) {
		BigInteger fileTimeLongValueInMilliSec = null;
		BigInteger unsignedFileTime = toUnsignedBigInteger(javaTimeLongValueInMilliSec);
		if (unsignedFileTime != null) {
			fileTimeLongValueInMilliSec = unsignedFileTime.divide(BigInteger.valueOf(60l * 10000000l));
		}
		return fileTimeLongValueInMilliSec;
	}

	/**
	 * long 값을 unsigned 로 해석해서, BigInteger 값으로 반환한다.
	 */
	private static final BigInteger toUnsignedBigInteger (long inLongValue) {
		BigInteger unsignedBigIntValue = null;
		long leadingBitMask = 1L << 63;
		long unsignedLongMask = ~leadingBitMask;
		unsignedBigIntValue = BigInteger.valueOf(inLongValue & unsignedLongMask);
		if ((inLongValue & leadingBitMask) != 0L) {
			unsignedBigIntValue = unsignedBigIntValue.add(BigInteger.valueOf(Long.MAX_VALUE)).add(BigInteger.valueOf(1));
		}
		return unsignedBigIntValue;
	}
}
