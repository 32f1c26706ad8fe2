/*
 * Connects an evaporation model to its view and runs it through the library's Simulation base
 * class. The constructor links model and view in both directions, captures the frame when the
 * model runs as an applet, sets the display rate, performs the first reset and registers two
 * description pages. The window list and main window name both report the single "Frame" element.
 * setViewLocale pushes translatable titles, formats and labels into named view elements before
 * deferring to the base class.
 */
package users.ntnu.fkh.evaporation_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class evaporationSimulation extends Simulation {


	public evaporationSimulation(evaporation _model, String _viewName, Frame _frame, java.net.URL _codebase, boolean _autoplay) {

		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();

		try {
			// Any exception thrown while reading the osp_ejs system property, such as a
			// SecurityException, turns the flag off instead of aborting construction.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch(Exception _exc1) {
			setUnderEjs(false);
		}

		setCodebase(_codebase);

		// The model's links to this simulation and to its view are set before setFPS and reset
		// run.
		setModel(_model);
		_model._simulation = this;
		setView(_model._view = new evaporationView(this,_viewName,_frame));

		if(_model._isApplet()) {
			_model._getApplet().captureWindow(_model,"Frame");
		}

		setFPS(25);
		setStepsPerDisplay(_model._getStepsPerDisplay());

		// Only with autoplay is the flag set before reset runs; otherwise reset runs first and
		// autoplay stays off afterwards.
		if(_autoplay) { setAutoplay(true); reset(); }
		else          { reset();           setAutoplay(false); }

		addDescriptionPage("Brownian motion","evaporation_Intro 1.html",558,349);
		addDescriptionPage("Copyright","evaporation_Intro 2.html",558,349);

	}


	/**
	 * Builds a new one-element list on every call, matching getMainWindow.
	 */
	public java.util.List<String> getWindowsList() {
	java.util.List<String> _result = new java.util.ArrayList<String>();
		_result.add("Frame");
		return _result;
	}


	public String getMainWindow() { return "Frame"; }


	protected void setViewLocale() {

		// Each property receives translateString's result for a key and a default text; elements
		// fetched without setProperty get no change here.
		getView().getElement("Frame"				).setProperty("title",translateString("View.Frame.title","Brownian motion")).setProperty("size",translateString("View.Frame.size","\"852,558\""));
		getView().getElement("Panel"				);
		getView().getElement("panel"				);
		getView().getElement("panel3"				);
		getView().getElement("bar"					).setProperty("format",translateString("View.bar.format","\"water level yc=0.00\""));
		getView().getElement("bar2"					).setProperty("format",translateString("View.bar2.format","\"number of particle=0\""));
		getView().getElement("sliderTemperature"	).setProperty("format",translateString("View.sliderTemperature.format","\"T=0.00\""));
		getView().getElement("condensation"			).setProperty("text",translateString("View.condensation.text","\"closed \""));
		getView().getElement("Panel2"				);
		getView().getElement("Reset"				);
		getView().getElement("Play"					);
		getView().getElement("panel2"				);
		getView().getElement("DrawingPanel"			);
		getView().getElement("ParticleSet"			);
		getView().getElement("ArrowSet"				);
		getView().getElement("plottingPanel"		).setProperty("title",translateString("View.plottingPanel.title","\"liquid level\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","\"t(s)\"")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"height\""));
		getView().getElement("trace"				);

		// Runs only after the named elements above have been updated.
		super.setViewLocale();

	}


}
