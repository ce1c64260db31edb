/*
 * Lists what a controller can call on a version 1.6 model: opening a new mandant, listing persons
 * and access combicodes, and checking a combicode before it is inserted or renamed. It also covers
 * renaming, deleting and deactivating combicodes, assigning and revoking persons' media, and
 * reading lock and security-area permissions. get_model_version, get_max_amount_combicodes and
 * set_person_filter throw nothing; every other method can throw ModelException. The precondition
 * checks answer with an AnswerToCheckPrecondition and pair with insert_combicode and
 * rename_combicode.
 */
package interfaces;

import exceptions.ModelException;

import interfaces.container.AnswerToCheckPrecondition;
import interfaces.container.Lock_Persons_Permission;
import interfaces.container.Medium;

import java.util.ArrayList;
import java.util.Date;

/**
 * What a controller calls on a model of version 1.6.
 */
public interface Modelable_1_6 {

	String get_model_version();

	void open_new_mandant(String name) throws ModelException;

	ArrayList handle_multiple_codenames() throws ModelException;

	ArrayList get_list_of_persons() throws ModelException;

	AnswerToCheckPrecondition check_new_code_precondition(String name, String code) throws ModelException;

	/**
	 * The three flags choose which combicodes come back, and sort_by chooses their order.
	 */
	ArrayList<AccessCombiable> get_list_of_access_combicodes(boolean free_combis, boolean assigned_combis, boolean deactivated_combis, byte sort_by) throws ModelException;

	int get_max_amount_combicodes();

	AnswerToCheckPrecondition check_new_combicode_precondition(String name, String code, String key_name, byte[] inner_nr) throws ModelException;

	/**
	 * inner_nr, random_nr and replay_to_rn belong to the combicode's key; type gives the key's
	 * medium type.
	 */
	void insert_combicode(String name, String code, boolean isVisible, String keyName, byte[] inner_nr, byte[] random_nr, byte[] replay_to_rn, MediumTypable type) throws ModelException;

	AnswerToCheckPrecondition check_rename_combicode_precondition(String new_name) throws ModelException;

	void rename_combicode(int combicode_id, String new_name) throws ModelException;

	void delete_combicode(int combicode_id) throws ModelException;

	void combicode_set_deactivated(int combicode_id, Date deactivated_on) throws ModelException;

	ArrayList get_permissions_for_lock(int lock_id) throws ModelException;

	int get_amount_active_bonds_for_lock(int lock_id) throws ModelException;

	void assign_medium_to_person(Medium medium, int person_id) throws ModelException;

	void revoke_persons_medium(int person_id) throws ModelException;

	ArrayList<Lock_Persons_Permission> get_lock_persons_permissions(int lock_id) throws ModelException;

	ArrayList<Lock_Persons_Permission> get_lockgroup_persons_permissions(int lockgroup_id) throws ModelException;

	ArrayList get_relations_for_security_area(int security_area_id) throws ModelException;

	void set_person_filter(boolean binding_mode, String person_nr_pattern, String vorname_pattern, String name_pattern, String medium_name_pattern, String aktiviert_pattern,
			String gruppe_pattern);

	void insert_person(String name, String forename, String personal_nr, Medium medium) throws ModelException;

	Medium get_persons_medium(int person_id) throws ModelException;

	int get_combicode_owners_id(int combicode_id) throws ModelException;

	/**
	 * Finds a combicode by its code and its key's inner number together.
	 */
	int get_combicode_id(String code, byte[] key_nr) throws ModelException;

}
