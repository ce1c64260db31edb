/*
 * Runs a version 1.6 model once, start to end, against the mandant path in args[0]. It registers
 * itself as the controller, creates a mandant, inserts two combicodes, inserts two persons and
 * gives the second person the second combicode. It then prints what the model lists, closes the
 * mandant and reopens the same path to list the persons again. Each step prints one line, so the
 * output follows the order of the calls. A ModelException closes the mandant and prints the
 * exception's message.
 */
package example;

import exceptions.ModelException;

import interfaces.Controllable_1_6;
import interfaces.container.Medium;
import interfaces.container.MediumType;

import java.io.File;

import valtaVan.HSQLDB_Local_Model_1_6;

/**
 * An example of a controller: it makes a new mandant at the path given as its
 * argument, puts two combicodes and two persons in, prints what the model
 * gives back, then opens the mandant again.
 */
public class Example implements Controllable_1_6 {

	/**
	 * Answers true for every person and every security area, so this controller treats every
	 * relation as loadable.
	 */
	@Override
	public boolean relation_is_usable(int person_id, int security_area_id) {
		return true;
	}

	/**
	 * Needs a path in args[0]; with no argument, reading args[0] throws an
	 * ArrayIndexOutOfBoundsException, which is not a ModelException and so leaves main.
	 */
	public static void main(String[] args) throws Exception {
		HSQLDB_Local_Model_1_6 model = new HSQLDB_Local_Model_1_6();
		// The controller is handed in before any mandant is opened, so it is already in place for
		// every later call.
		model.set_controll(new Example());
		// The two combicodes get different four-byte inner numbers; get_combicode_id later finds
		// each combicode by its code together with this same array.
		byte[] key_1 = { 0x11, 0x22, 0x33, 0x44 };
		byte[] key_2 = { 0x55, 0x66, 0x77, (byte) 0x88 };
		// Both combicodes share this random number and its answer.
		byte[] random_nr = { 1, 2, 3, 4, 5 };
		byte[] answer_to_random_nr = { 5, 4, 3, 2, 1 };
		try {
			model.open_new_mandant(args[0]);
			System.out.println("open_new_mandant: " + args[0] + ", model version " + model.get_model_version());

			// Type 2 is a key in the MediumTypable numbering.
			model.insert_combicode("Front door", "1234", true, "Key 1", key_1, random_nr, answer_to_random_nr, new MediumType((byte) 2));
			System.out.println("insert_combicode: Front door, code 1234, id " + model.get_combicode_id("1234", key_1));
			model.insert_combicode("Back door", "5678", true, "Key 2", key_2, random_nr, answer_to_random_nr, new MediumType((byte) 2));
			System.out.println("insert_combicode: Back door, code 5678, id " + model.get_combicode_id("5678", key_2));

			// The medium takes the id found by code and key, type 5 (a combicode) and no owner
			// name.
			Medium front_door = new Medium(model.get_combicode_id("1234", key_1), "Front door", new MediumType((byte) 5), null);
			model.insert_person("Doe", "Jane", "P-001", front_door);
			System.out.println("insert_person: Jane Doe with " + front_door);
			// A person without a medium is given id 0, a blank name and type 1, the no-medium
			// type.
			model.insert_person("Roe", "Richard", "P-002", new Medium(0, " ", new MediumType((byte) 1), null));
			System.out.println("insert_person: Richard Roe without a medium");

			/* the second person of a new mandant has the id 2 */
			Medium back_door = new Medium(model.get_combicode_id("5678", key_2), "Back door", new MediumType((byte) 5), null);
			model.assign_medium_to_person(back_door, 2);
			System.out.println("assign_medium_to_person: " + back_door + " to person 2");

			System.out.println("get_list_of_persons:");
			for (Object person : model.get_list_of_persons())
				System.out.println("  " + person);
			System.out.println("get_list_of_access_combicodes:");
			for (Object combicode : model.get_list_of_access_combicodes(true, true, true, (byte) 1))
				System.out.println("  " + combicode);
			// Reuses code 1234, which Front door already holds, under a new name, so the printed
			// answer shows what the model reports for an existing code.
			System.out.println("check_new_code_precondition(Garage, 1234): " + model.check_new_code_precondition("Garage", "1234"));

			model.close_mandant();
			System.out.println("close_mandant");
			// Reopens with user sa and the empty password and prints open_mandant's result code.
			System.out.println("open_mandant: " + model.open_mandant(new File(args[0]), "sa", "", null));
			System.out.println("get_list_of_persons:");
			for (Object person : model.get_list_of_persons())
				System.out.println("  " + person);
			model.close_mandant();
		} catch (ModelException e) {
			// The printed message comes from ModelException.getMessage: the bundle text for the
			// reason where there is one, else the reason itself.
			model.close_mandant();
			System.out.println("Error: " + e.getMessage());
		}
	}

}
