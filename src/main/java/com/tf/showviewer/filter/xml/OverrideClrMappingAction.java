package com.tf.showviewer.filter.xml;

import java.awt.Color;
import java.util.HashMap;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapOverride;
import com.tf.drawing.openxml.drawingml.simpletypes.ColorMapKey;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColorValue;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Override color scheme.
 */
class OverrideClrMappingAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	OverrideClrMappingAction(PresentationHandler2 handler) {
		// Registers this handler only for the color map override element; the parent handler
		// dispatches by these names.
		super(handler, new String[] {
			XmlNameConstants.CLR_MAP_OVR
		});
	}

	/**
	 * MasterClrMappingAction also registers clrMapOvr but loads its scheme from the handler's
	 * names. Here, in modes other than layout and plain, neither of the last two steps runs.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void start(String elementName, Attributes attributes) throws SAXException {
		// Attribute values of the overriding color map, in scheme order.
		String[] temp = new String[12];
		// Slot order must match the ColorMapKey puts below and the order loadColorScheme expects.
		// Missing attributes stay null.
		temp[0] = attributes.getValue(XmlNameConstants.BG1);
		temp[1] = attributes.getValue(XmlNameConstants.TX1);
		temp[2] = attributes.getValue(XmlNameConstants.BG2);
		temp[3] = attributes.getValue(XmlNameConstants.TX2);
		temp[4] = attributes.getValue(XmlNameConstants.ACCENT1);
		temp[5] = attributes.getValue(XmlNameConstants.ACCENT2);
		temp[6] = attributes.getValue(XmlNameConstants.ACCENT3);
		temp[7] = attributes.getValue(XmlNameConstants.ACCENT4);
		temp[8] = attributes.getValue(XmlNameConstants.ACCENT5);
		temp[9] = attributes.getValue(XmlNameConstants.ACCENT6);
		temp[10] = attributes.getValue(XmlNameConstants.HLINK);
		// Twelve slots: four base colours, then six accents, then the two hyperlink colours.
		temp[11] = attributes.getValue(XmlNameConstants.FOL_HLINK);

		// Build the color map override.
		TextMapper textMapper = getContext().getTextMapper();
		// The override is built against the shared text mapper, so later text on this slide
		// resolves scheme colors through it.
		ColorMapOverride m = new ColorMapOverride(textMapper);
		// A missing attribute's null slot still goes through fromValue for its key.
		HashMap map = new HashMap();
		map.put(ColorMapKey.bg1, SchemeColorValue.fromValue(temp[0]));
		map.put(ColorMapKey.tx1, SchemeColorValue.fromValue(temp[1]));
		map.put(ColorMapKey.bg2, SchemeColorValue.fromValue(temp[2]));
		map.put(ColorMapKey.tx2, SchemeColorValue.fromValue(temp[3]));
		map.put(ColorMapKey.accent1, SchemeColorValue.fromValue(temp[4]));
		map.put(ColorMapKey.accent2, SchemeColorValue.fromValue(temp[5]));
		map.put(ColorMapKey.accent3, SchemeColorValue.fromValue(temp[6]));
		map.put(ColorMapKey.accent4, SchemeColorValue.fromValue(temp[7]));
		map.put(ColorMapKey.accent5, SchemeColorValue.fromValue(temp[8]));
		map.put(ColorMapKey.accent6, SchemeColorValue.fromValue(temp[9]));
		map.put(ColorMapKey.hlink, SchemeColorValue.fromValue(temp[10]));
		map.put(ColorMapKey.folHlink, SchemeColorValue.fromValue(temp[11]));

		// The map must be set before the override is installed on the mapper, because
		// loadColorScheme below reads from the mapper.
		m.setMap(map);
		// loadColorScheme next gets both this mapper and the raw names in temp.
		textMapper.setColorMapOverride(m);

		// Load color scheme.
		Color[] colors = TextPropertyApplier.loadColorScheme(textMapper, temp);

		// The resolved colors are wrapped as a record so they join the document list like any
		// other parsed record.
		ColorSchemeRecord csr = new ColorSchemeRecord();
		// The same record is appended below and, in layout mode, also kept on the list state.
		csr.setColors(colors);

		// Append to doc list.
		getContext().getCurrentDocList().add(csr);
		// This turns off the append flag so the list does not add a second color scheme of its
		// own.
		getContext().getCurrentDocList().setAppendColorScheme(false);

		// Reapply the saved state of the handler, if any.
		if (getHandler().getThemeOverride() != null) {
			// Restoring runs after the override is installed, so saved mapper state wins over
			// anything the override changed.
			textMapper.restore(getHandler().getThemeOverride());
		}

		// Remember the color scheme on layouts.
		if (getContext().getCurrentListState().getMode() == ParseState.MODE_LAYOUT) {
			// Layouts keep the record so their child content can look up the scheme later.
			getContext().getCurrentListState().setColorScheme(csr);
		}

		// Clear the color scheme in plain mode.
		if (getContext().getCurrentListState().getMode() == ParseState.MODE_PLAIN) {
			// In plain mode the theme override is cleared.
			getContext().setThemeOverride(null);
		}
	}
}
