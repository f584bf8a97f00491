/*
 * Builds a two-level folder tree under the working directory: it reads category names from
 * InputCategories.csv, creates a folder for each, then reads that category's own file and creates
 * one subfolder per listed component. The separator and base path sit in static fields that both
 * folder helpers read, so main must set them before any helper runs.
 */
package createdirectory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class CreateDirectory {
    static String filePathSymbol;
    static String currentPath;
    
    static List<String> categories;

    public static void main(String[] args) {
        try {
            // Any system that is neither Windows nor Unix also gets "/".
            if (OSValidator.isWindows()) 
                filePathSymbol = "\\";
            else if (OSValidator.isUnix())
                filePathSymbol = "/";
            else
                filePathSymbol = "/";
            
            currentPath = System.getProperty("user.dir");
            System.out.println("current path: " + currentPath);
            
            categories = new ArrayList<String>();
            ReadIndexList(currentPath + filePathSymbol + "InputCategories.csv", categories);          
            for(String entry : categories) {
                createFolder(entry);
                List<String> components = new ArrayList<String>();
                // Each category's components come from a file named after it, e.g. category Tools
                // reads Tools.csv; if that file cannot be opened, the IOException ends the loop
                // and no later category is processed.
                ReadIndexList(currentPath + filePathSymbol + entry + ".csv", components);
                for(String component:components) {
                    createFolder(entry, component);
                }
            }
        } catch (IOException ex) {
            System.out.println("Unable to create the directories!");
        }
    }
         
    // Collects the first tab-separated field of each line
    private static void ReadIndexList(String FileLocation, List<String> Names) throws IOException {
        Scanner s = null;
        try {
            s = new Scanner(new BufferedReader(new FileReader(FileLocation)));
            while(s.hasNext()) {
                String line = s.nextLine();
                Scanner lineScan = new Scanner(line);
                // The delimiter is a literal tab, so a comma-separated line is kept whole as one
                // name.
                lineScan.useDelimiter("	");
                // An empty line has no token and adds nothing.
                if (lineScan.hasNext()) Names.add(lineScan.next());
            }
        } finally {
            if (s!= null) s.close();
        }
    }
        
    private static void createFolder(String category) {
        String newDir = currentPath + filePathSymbol + category;
        File dir = new File(newDir);
        if (!dir.exists()) {
          System.out.println("creating directory: " + newDir);
            if (!dir.mkdir()) System.out.println("Unable to create directory: " + newDir);
        } else {
            System.out.println("directory: " + newDir + " already exists.");
        }
    }

    private static void createFolder(String category, String component) {
        // mkdir creates only the last level, so this works only after the category folder from
        // createFolder(category) exists; failures are printed, not thrown.
        String newDir = currentPath + filePathSymbol + category + filePathSymbol + component;
        File dir = new File(newDir);
        if (!dir.exists()) {
          System.out.println("creating directory: " + newDir);
            if (!dir.mkdir()) System.out.println("Unable to create directory: " + newDir);
        } else {
            System.out.println("directory: " + newDir + " already exists.");
        }
    }
    
}
